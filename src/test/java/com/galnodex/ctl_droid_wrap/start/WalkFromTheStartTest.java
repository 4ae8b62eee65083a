/*
 * Drives MainActivity through AppDriver: it prepares the app, signs in, taps each footer tab in
 * turn, then opens an item's dialog on My Services. After each step it checks every control then
 * shown, so the check must run only once the screen has settled.
 */
package com.galnodex.ctl_droid_wrap.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk from the start by touch on a 360x740 dp phone: signed in, each footer tab is tapped and
 * every control its screen shows can be reached by a finger; then a list item's dialog is opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromTheStartTest {

    @Test
    public void eachTabAndItsControlsCanBeReachedByTouchOnAPhone() throws Exception {
        AppDriver.prepare();
        MainActivity main = AppDriver.signInToMain("postpaid.customer", "Postpaid-2024");
        for (int tab : new int[] {R.id.footer_home, R.id.footer_my_billing, R.id.footer_my_services, R.id.footer_support, R.id.footer_setting}) {
            AppDriver.clickTab(main, tab);
            eachControlCanBeReached(main);
        }
        // The loop ends on the settings tab, so it goes back to My Services, where the list item
        // is tapped.
        AppDriver.clickTab(main, R.id.footer_my_services);
        AppDriver.clickText(main, "PatHome-5G");
        // Waiting for the dialog's text makes the check below see the dialog's controls rather
        // than the list behind it.
        AppDriver.waitForText(main, "Network password");
        eachControlCanBeReached(main);
    }

    /** Every clickable control with an id that shows has a size and, scrolled to, lies in the window. */
    private static void eachControlCanBeReached(MainActivity main) {
        // Only left and right are bounded by this width; vertical reach is left to the scroll
        // request.
        int width = main.getWindow().getDecorView().getWidth();
        for (View control : AppDriver.views(main, v -> v.isShown() && v.isClickable() && v.getId() != View.NO_ID)) {
            String what = AppDriver.describe(control) + " on " + AppDriver.screenOf(control);
            assertTrue(what + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
            // The rect is in the control's own coordinates and covers all of it; true asks
            // scrolling parents to jump without animation.
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            // Runs the scroll and layout work queued on the main looper before the control is
            // measured.
            shadowOf(Looper.getMainLooper()).idle();
            Rect visible = new Rect();
            // getGlobalVisibleRect returns false when the control is clipped out entirely.
            assertTrue(what + " can't be brought into the window",
                    control.getGlobalVisibleRect(visible) && !visible.isEmpty() && visible.left >= 0 && visible.right <= width);
        }
    }
}
