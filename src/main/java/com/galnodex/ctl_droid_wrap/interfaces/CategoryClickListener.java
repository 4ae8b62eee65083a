package com.galnodex.ctl_droid_wrap.interfaces;

/** A tap on one entry of a settings menu: its position and caption. */
public interface CategoryClickListener {
    /**
     * Position and caption of the tapped entry, as the menu gives them.
     */
    void onCategoryClick(int position, String caption);
}
