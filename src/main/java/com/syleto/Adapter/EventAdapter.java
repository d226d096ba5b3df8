/*
 * Shows a list of events as animated cards and handles taps on them. onCreateViewHolder inflates
 * list_fregment_event, ViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them from the EventModel at that position and sets the click handler. The constructor stores the
 * caller's list itself, so the row count follows that list's size. Inside Detail_Activity a tap
 * reports back through EventInterface; from any other context it opens Detail_Activity.
 */
package com.syleto.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syleto.Custome.FontSource;
import com.syleto.Detail_Activity;
import com.syleto.Model.EventModel;
import com.syleto.R;
import com.syleto.netutils.GlobalElements;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with its argument.
     */
    ArrayList<EventModel> data = new ArrayList<>();
    public EventAdapter(Context activity, ArrayList<EventModel> data) {

        this.context = activity;
        this.data = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, @SuppressWarnings("unused") int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_fregment_event, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressWarnings("unused") final int position) {
        // The slide animation is loaded and started on every bind, so a card animates again each
        // time it scrolls back into view.
        Animation right_left_slide = AnimationUtils.loadAnimation(context, R.anim.card_slide);
        holder.card.startAnimation(right_left_slide);

        holder.title.setText(data.get(position).getTitle());
        // FontSource turns each raw font resource into a typeface: bold for the headings and
        // title, regular for the venue and light for the date.
        holder.title.setTypeface(FontSource.process(context, R.raw.poppins_bold));
        holder.venueTitle.setTypeface(FontSource.process(context, R.raw.poppins_bold));
        holder.venue.setTypeface(FontSource.process(context, R.raw.poppins_regular));
        holder.eventDate.setTypeface(FontSource.process(context, R.raw.poppins_light));
        holder.dateTitle.setTypeface(FontSource.process(context, R.raw.poppins_bold));
        // An empty date hides the whole date row. The else branch makes it visible again because a
        // recycled holder may still be GONE from an earlier item.
        if(data.get(position).getDate().equals("")){
            holder.eventDateLayout.setVisibility(View.GONE);
        }else{
            holder.eventDateLayout.setVisibility(View.VISIBLE);
        }
        holder.eventDate.setText(data.get(position).getDate());
        holder.venue.setText(GlobalElements.fromHtml(data.get(position).getVanue()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside Detail_Activity a tap only passes the event id to that activity, which
                // must implement EventInterface or the cast throws ClassCastException. From any
                // other context a new Detail_Activity starts with the title under "event_title"
                // and the id under "id".
                if (context instanceof Detail_Activity) {
                    ((EventAdapter.EventInterface) context).setlectedEvent(data.get(position).getId());
                } else {
                    Intent intent = new Intent(context, Detail_Activity.class);
                    intent.putExtra("event_title", data.get(position).getTitle());
                    intent.putExtra("id", data.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.venue_title)
        TextView venueTitle;
        @BindView(R.id.venue)
        TextView venue;
        @BindView(R.id.date_title)
        TextView dateTitle;
        @BindView(R.id.event_date)
        TextView eventDate;
        @BindView(R.id.event_date_layout)
        LinearLayout eventDateLayout;
        /**
         * This field has no annotation, so the constructor looks it up after binding. findViewById
         * leaves it null instead of failing if event_title is absent.
         */
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields and throws if a required view is
            // missing.
            ButterKnife.bind(this, itemView);
            title = itemView.findViewById(R.id.event_title);
        }
    }

    /**
     * Implemented by the hosting activity so that it gets the tapped event's id without a new
     * screen being opened.
     */
    public interface EventInterface {
        void setlectedEvent(String eventId);

    }
}
