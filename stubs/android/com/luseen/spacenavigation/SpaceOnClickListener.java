/* Stand-in for SpaceNavigationView's click listener (com.luseen.spacenavigation, not served by any registry). */
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {

    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
