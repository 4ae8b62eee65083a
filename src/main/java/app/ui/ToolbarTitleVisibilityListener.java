/*
 * Shows a toolbar title once the app bar is within 80 pixels of fully collapsed, and hides it
 * again on expansion. The total scroll range is read on the first callback and reused afterwards.
 * Example: a range of 300 and an offset of -230 give 300 - 230 - 80 = -10, so the title shows.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarTitleVisibilityListener implements AppBarLayout.OnOffsetChangedListener {
    private final TextView titleView;
    private boolean collapsed = false;
    private int totalScrollRange = -1;

    public ToolbarTitleVisibilityListener(TextView titleView, String title) {
        this.titleView = titleView;
        this.titleView.setText(title);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (this.totalScrollRange == -1) {
            this.totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        int backButtonHeight = 80;
        int newHeight = this.totalScrollRange + i - backButtonHeight;
        if (newHeight < 0) {
            collapsed = true;
            titleView.setVisibility(View.VISIBLE);
        } else if (collapsed) {
            collapsed = false;
            titleView.setVisibility(View.GONE);
        }
    }
}
