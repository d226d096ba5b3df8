/*
 * Binds the views of one event row to the fields of an EventAdapter.ViewHolder by looking each one
 * up by id in the row's view, and clears those fields again on unbind. The constructor must run
 * first, and unbind succeeds only once per binding.
 */
package com.syleto.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syleto.R;

public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.ViewHolder target;

  @UiThread
  public EventAdapter$ViewHolder_ViewBinding(EventAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can null the same fields later. It becomes null once
    // unbinding is done.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different class;
    // the quoted text names the field in that error.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.venueTitle = Utils.findRequiredViewAsType(source, R.id.venue_title, "field 'venueTitle'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", TextView.class);
    target.eventDateLayout = Utils.findRequiredViewAsType(source, R.id.event_date_layout, "field 'eventDateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.date = null;
    target.venueTitle = null;
    target.venue = null;
    target.dateTitle = null;
    target.eventDate = null;
    target.eventDateLayout = null;
  }
}
