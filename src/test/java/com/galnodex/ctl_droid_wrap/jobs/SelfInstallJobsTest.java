package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.click;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.destination;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.settle;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelfInstallJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDriver.prepare();
    }

    @Test
    public void explore() {
        AppDriver.launch(R.id.AuthFragment);
        ActivityController<PreLoginActivity> controller = Robolectric.buildActivity(PreLoginActivity.class,
                PreLoginActivity.createIntent(app, "bundle_action_signout")).setup();
        PreLoginActivity activity = controller.get();
        settle();
        System.out.println("EXPLORE 1: " + shown(activity));
        AppDriver.clickText(activity, "OK");
        click(activity, R.id.constrainLayoutSetupModem);
        System.out.println("EXPLORE 2: " + shown(activity));
        click(activity, R.id.buttonSelfHelpGetStarted);
        System.out.println("EXPLORE 3: " + shown(activity));
        click(activity, R.id.nextButton);
        System.out.println("EXPLORE 4: " + shown(activity));
        click(activity, R.id.buttonNext);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        System.out.println("EXPLORE 5 asked: " + java.util.Arrays.toString(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        System.out.println("EXPLORE 6: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
        EditText serial = (EditText) AppDriver.find(activity, v -> v.getId() == R.id.editText_serialNumber);
        serial.setText("C4000XG2300A0001");
        click(activity, R.id.selfHelpGetStartedbutton);
        System.out.println("EXPLORE 7: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
        AppDriver.clickText(activity, "Open Wi-Fi settings");
        System.out.println("EXPLORE 7b: " + shadowOf(activity).getNextStartedActivity());
        controller.pause().stop();
        controller.restart().resume();
        settle();
        System.out.println("EXPLORE 8: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
        settle();
        System.out.println("EXPLORE 9: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
        android.webkit.WebView web = (android.webkit.WebView) AppDriver.find(activity, v -> v.getId() == R.id.webView_scrolling_desc);
        org.robolectric.shadows.ShadowWebView.LoadData page = shadowOf(web).getLastLoadData();
        String html = page == null ? null : new String(android.util.Base64.decode(page.data, 0));
        System.out.println("EXPLORE 9b: " + html + " bridge " + shadowOf(web).getJavascriptInterface("HtmlViewer"));
        try {
            Object bridge = shadowOf(web).getJavascriptInterface("HtmlViewer");
            java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod("showHTML", String.class);
            m.setAccessible(true);
            m.invoke(bridge, html);
        } catch (Exception e) { throw new RuntimeException(e); }
        settle();
        click(activity, R.id.checkbox_terms_conditions);
        click(activity, R.id.buttonSave);
        System.out.println("EXPLORE 10: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
        settle();
        System.out.println("EXPLORE 11: " + shown(activity) + " dest " + app.getResources().getResourceEntryName(destination(activity)));
    }
}
