package com.galnodex.ctl_droid_wrap.listeners;

/** A tap on a row of the block-web-content categories: its position and what was tapped. */
public interface CategoryClickListener {
    /**
     * position is the row's index; action tells apart taps within that row.
     */
    void onItemClick(int position, String action);
}
