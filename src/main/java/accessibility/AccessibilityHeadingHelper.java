package accessibility;

import android.widget.TextView;
import androidx.core.view.ViewCompat;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows the screen's title in the toolbar, as an accessibility heading, once the app bar is
 * collapsed; while it is expanded the toolbar title stays empty.
 */
public class AccessibilityHeadingHelper implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set once here; later setText calls keep the view marked as a heading.
     */
    private final TextView title;

    private final String heading;

    public AccessibilityHeadingHelper(TextView title, String heading) {
        this.title = title;
        this.heading = heading;
        ViewCompat.setAccessibilityHeading(title, true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset runs from 0 when expanded to minus the scroll range, so a range of 300 counts
        // as collapsed at -300.
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        title.setText(collapsed ? heading : "");
    }
}
