package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickTab;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertTrue;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the My Services tab and the home network behind it (services, modem, Wi-Fi networks,
 * devices, secure groups, blocked content, access schedules, notify me), from the launcher, on
 * the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    @Test
    public void myServicesOfAnEarlyLifeCustomerShowTheOrderedServices() throws Exception {
        MainActivity main = signInToMain("early.customer", "EarlyLife-2024");
        clickTab(main, R.id.footer_my_services);

        String shown = waitForText(main, "Fiber Internet");
        assertTrue(shown, shown.contains("BeltaRoMyServicesFragment"));
        assertTrue(shown, shown.contains("Your technician appointment is being scheduled"));
    }
}
