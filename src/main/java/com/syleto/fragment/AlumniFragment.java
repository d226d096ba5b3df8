/*
 * Shows a fixed set of six placeholder entries in a two-column grid, drawn over a background of
 * the color passed in. onCreateView inflates the layout, tints it, adds spacing to the list and
 * then calls Data. Data fills models, builds the adapter and attaches it together with a grid
 * layout manager. Nothing is fetched from the network; every entry is built in code.
 */
package com.syleto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.Adapter.AlumniAdapter;
import com.syleto.Custome.EqualSpacingItemDecoration;
import com.syleto.Model.GeneralModel;
import com.syleto.R;

import java.util.ArrayList;

public class AlumniFragment extends Fragment {
    RecyclerView recyclerView;
    ArrayList<GeneralModel> models = new ArrayList<>();
    /**
     * Background color applied in onCreateView. The no-argument constructor leaves it at 0, and it
     * is never stored in the arguments, so a fragment the system rebuilds through that constructor
     * gets 0.
     */
    int color;

    public AlumniFragment() {

    }
 public AlumniFragment(int color) {
     this.color = color;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.event_fragment, container, false);

         FrameLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(color);
        recyclerView=view.findViewById(R.id.recycleview);
        // The decoration goes onto a freshly inflated RecyclerView each time onCreateView runs, so
        // spacing does not pile up across recreated views.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(5));
        Data();

        return view;
    }
    private void Data() {

        // models is a field that outlives the view, so clearing first keeps the list at six
        // entries when the view is made again on the same instance.
        models.clear();
        GeneralModel generalModel=new GeneralModel();
        generalModel.setTitle("Title");
        generalModel.setDisc("Discription");
        generalModel.setImagepath("https://www.superprof.co.in/images/teachers/tutoring-have-been-always-topper-mathematics-favourite-subject-all-times.jpg");

        models.add(generalModel);

         GeneralModel generalModel1=new GeneralModel();
        generalModel1.setImagepath("http://college.example/uploads/faculty/photo.png");
        generalModel1.setTitle("Title");
        generalModel1.setDisc("Discription");

        models.add(generalModel1);

        GeneralModel generalModel2=new GeneralModel();
        generalModel2.setImagepath("https://www.pinclipart.com/picdir/middle/343-3439581_980-x-920-0-event-registration-registration-icon.png");
        generalModel2.setTitle("Title");
        generalModel2.setDisc("Discription");

        models.add(generalModel2);

        GeneralModel generalModel3=new GeneralModel();
        generalModel3.setTitle("Title");
        generalModel3.setDisc("Discription");
        generalModel3.setImagepath("https://www.pinclipart.com/picdir/middle/343-3439581_980-x-920-0-event-registration-registration-icon.png");
        models.add(generalModel3);

        GeneralModel generalModel4=new GeneralModel();
        generalModel4.setTitle("Title");
        generalModel4.setDisc("Discription");
        generalModel4.setImagepath("https://www.pinclipart.com/picdir/middle/343-3439581_980-x-920-0-event-registration-registration-icon.png");

        models.add(generalModel4);

         GeneralModel generalModel5=new GeneralModel();
        generalModel5.setTitle("Title");
        generalModel5.setDisc("Discription");
        generalModel5.setImagepath("https://www.pinclipart.com/picdir/middle/343-3439581_980-x-920-0-event-registration-registration-icon.png");

        models.add(generalModel5);

        // With two columns the six entries fill three rows.
        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getContext(),2);
        AlumniAdapter adapter=new AlumniAdapter(getContext(),models);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Turning the measurement cache off makes the layout manager measure items again on each
        // pass instead of reusing earlier sizes.
        recyclerView.getLayoutManager().setMeasurementCacheEnabled(false);
    }
}
