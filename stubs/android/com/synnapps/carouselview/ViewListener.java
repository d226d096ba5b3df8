/* Stand-in for CarouselView's ViewListener (com.synnapps:carouselview, not served by any registry). */
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {

    View setViewForPosition(int position);
}
