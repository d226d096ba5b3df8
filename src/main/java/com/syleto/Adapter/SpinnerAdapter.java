/*
 * Shows selectable titles in a RecyclerView and lets a search string narrow them. data is the
 * caller's own list and is what the adapter displays, while arraylist is a copy taken at
 * construction that filter rebuilds data from. A tap on a title hands its title and id to the
 * owning fragment through intercommunicator.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.Model.GeneralModel;
import com.syleto.R;
import com.syleto.netutils.MyPreferences;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder>{

    ArrayList<GeneralModel> data=new ArrayList<>();
    Context context;
    MyPreferences myPreferences;
    Fragment fragment;
    private ArrayList<GeneralModel> arraylist = new ArrayList<GeneralModel>();

    /**
     * The fragment passed to the constructor must implement this, since each click casts it.
     */
    public interface intercommunicator{

     void selected(String title,String id);
    }


    public SpinnerAdapter(Context mContext, ArrayList<GeneralModel> data, Fragment fragment)
    {
        this.context=mContext;
        this.data=data;
        myPreferences=new MyPreferences(mContext);
        this.fragment=fragment;
        // The full list is copied only once, so items the caller adds to its list later are
        // dropped by the next filter call.
        this.arraylist.addAll(data);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_spinner, parent, false);

        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {

        try
        {
            // Appending "" makes a null title show as the text null.
            holder.name.setText(data.get(i).getTitle()+"");


            // Only the name view reacts to taps, and both values reach the fragment as strings.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ((intercommunicator)fragment).selected(data.get(i).getTitle()+"",data.get(i).getId()+"");

                }
            });


        }catch (Exception e)
        {
            e.printStackTrace();
        }



    }

    @Override
    public int getItemCount() {
        return data.size();
    }


   class ViewHolder extends RecyclerView.ViewHolder{


       TextView name;


        public ViewHolder(View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.name);


        }

    }

    /**
     * Clears and refills data in place, and data is the same list object the caller passed in.
     * Both sides are lowercased with the default locale; an empty string restores every item,
     * otherwise substring matching applies, so "ja" keeps "Java" and "Ninja". notifyDataSetChanged
     * then redraws every row.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        data.clear();
        if (charText.length() == 0)
        {
            data.addAll(arraylist);
        }
        else
        {
            for (GeneralModel st : arraylist)
            {
                if (st.getTitle().toLowerCase(Locale.getDefault()).contains(charText.toLowerCase()))
                {
                    data.add(st);
                }
            }
        }
        notifyDataSetChanged();
    }


}
