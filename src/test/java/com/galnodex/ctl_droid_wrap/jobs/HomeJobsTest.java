package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.screen;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.presentation.home.HomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screens' jobs: each profile type's first screen with the account's own data (name,
 * bill, products, order) from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    @Test
    public void postpaidFirstScreenShowsNameBillAndInternetProduct() throws Exception {
        MainActivity main = signInToMain("postpaid.customer", "Postpaid-2024");

        String shown = scrolledThrough(main);
        assertEquals(OverViewFragmentExt.class, screen(main).getClass());
        assertTrue(shown, shown.contains("Pat") && shown.contains("64.99") && shown.contains("January 5"));
        assertTrue("the internet product from myServices: " + shown, shown.contains("100 Mbps") && shown.contains("Upgrade available"));
    }

    @Test
    public void prepaidFirstScreenShowsNameStatementAndInternetProduct() throws Exception {
        MainActivity main = signInToMain("prepaid.customer", "Prepaid-2024");

        String shown = scrolledThrough(main);
        assertEquals(OverViewFragmentExt.class, screen(main).getClass());
        assertTrue(shown, shown.contains("Pia") && shown.contains("View statement") && shown.contains("200 Mbps"));
    }

    @Test
    public void earlyLifeFirstScreenShowsTheOrder() throws Exception {
        MainActivity main = signInToMain("early.customer", "EarlyLife-2024");

        String shown = scrolledThrough(main);
        assertEquals(HomeFragment.class, screen(main).getClass());
        assertTrue(shown, shown.contains("Order number N55501") && shown.contains("May 01, 2024") && shown.contains("In Progress"));
        assertTrue(shown, shown.contains("Your technician appointment is being scheduled"));
    }

    @Test
    public void embargoFirstScreenShowsTheConversionNotice() throws Exception {
        MainActivity main = signInToMain("embargo.customer", "Embargo-2024");

        String shown = shown(main);
        assertTrue(shown, shown.contains("[EmbargoAccountFragment]") && shown.contains("Emma")
                && shown.contains("Your account is moving to a new billing system."));
    }

    @Test
    public void businessTypeFourFirstScreenShowsDayOnePlus() throws Exception {
        MainActivity main = signInToMain("business.customer", "Business-2024");

        String shown = shown(main);
        assertTrue(shown, shown.contains("[BrightSpeedDayOnePlusFragment]") && shown.contains("Bo")
                && shown.contains("account(business.customer)"));
    }

    /** What the screen shows as its list is scrolled to each of its items in turn (each item fills the screen). */
    private static String scrolledThrough(Activity activity) {
        AppDriver.settle();
        RecyclerView list = (RecyclerView) find(screen((MainActivity) activity).getView());
        StringBuilder all = new StringBuilder();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> null, 2);
            all.append(shown(activity).replace("\n", " "));
        }
        return all.toString();
    }

    private static View find(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
