/*
 * Shows six fixed group titles in a vertical list over a background of the color passed in. color
 * is also kept in the fragment arguments and read back in onCreateView. EventTitle then fills data
 * and attaches a new layout manager and adapter. Nothing is loaded from the network.
 */
package com.syleto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.Adapter.DashBoardAdapter;
import com.syleto.Model.DashboardModel;
import com.syleto.R;

import java.util.ArrayList;

public class JobFragment extends Fragment {
    RecyclerView recyclerView;
    ArrayList<DashboardModel> data = new ArrayList<>();
    /**
     * The no-argument constructor leaves color at 0 until the arguments give it back.
     */
    int color;

    public JobFragment() {

    }
    public JobFragment(int color) {
        this.color = color;
        // Kept in the arguments too, which a fragment recreated by the system gets back.
        Bundle arguments = new Bundle();
        arguments.putInt("color", color);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_fragment, container, false);
        // The arguments take precedence over the field whenever they exist.
        if (getArguments() != null) {
            color = getArguments().getInt("color");
        }

        FrameLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(color);
        recyclerView = view.findViewById(R.id.recycleview);
        // Must come after recyclerView is found, since EventTitle attaches the layout manager and
        // adapter to it.
        EventTitle();
        return view;

    }
    /**
     * data is cleared first, so a view made again on the same instance shows the six titles once.
     */
    public void EventTitle()
    {
        data.clear();
        DashboardModel dashboardModel=new DashboardModel();
        dashboardModel.setTitle("Group A");
        data.add(dashboardModel);

        DashboardModel dashboardModel1=new DashboardModel();
        dashboardModel1.setTitle("Group B");
        data.add(dashboardModel1);
        DashboardModel dashboardModel2=new DashboardModel();
        dashboardModel2.setTitle("Group C");
        data.add(dashboardModel2);
        DashboardModel dashboardModel3=new DashboardModel();
        dashboardModel3.setTitle("Group D");
        data.add(dashboardModel3);

        DashboardModel dashboardModel4=new DashboardModel();
        dashboardModel4.setTitle("Group E");
        data.add(dashboardModel4);
        DashboardModel dashboardModel5=new DashboardModel();
        dashboardModel5.setTitle("Group F");
        data.add(dashboardModel5);
        LinearLayoutManager mLayoutManager;
        // onCreateView runs while the fragment is attached, so getActivity() has an activity here.
        mLayoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout for them.
        recyclerView.setHasFixedSize(true);
        DashBoardAdapter adapter = new DashBoardAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);
    }
}
