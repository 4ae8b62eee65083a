/*
 * Shows the My Settings screen: a greeting built from the account's first and last name, a
 * customer-since year worked out from tenure, a menu of settings screens, and a sign-out button.
 * onCreate finds the views, attaches listeners, then fills the titles and menu from account data
 * held on the application object. Each menu tap opens the screen that matches its caption and
 * records an analytics action. A local broadcast receiver is registered in onCreate and removed in
 * onDestroy; on "serviceOutage" it refreshes the header's notification button. A tool-kit overlay
 * is shown, placed against the menu rows, and hidden through the header listener callbacks.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.MenuAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.interfaces.CategoryClickListener;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsActivity extends BaseActivity implements HeaderListener,NotificationListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    TextView titleText, lastNameText, customerSinceText;
    TextView versionText;
    ListView servicesList;
    Button logoutButton;
    Footer footer;
    Header header;
    ScrollView scrollView;
    public GalnoDex app;
    RelativeLayout toolKitTop, toolKitMid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be cached before findViews, because findViews calls
        // getCustomerSinceText, which reads account info through it.
        app = (GalnoDex) getApplication();
        setContentView(R.layout.settings);
        // Views must be found before setClickListeners runs, since that method attaches listeners
        // to the toolkit layouts and the logout button.
        findViews();
        setClickListeners();
        header.setNotificationListener(this);

        try {
            // Both the intent and its extras are checked for null so that an ordinary launch skips
            // the redirect.
            if (getIntent() != null && getIntent().getExtras() != null) {
                if (getIntent().getExtras().get("AddAccountSuccessActivity") != null) {
                    // When the launch carries the "AddAccountSuccessActivity" extra, the account
                    // screen opens on top at once; its value is ignored, only its presence counts.
                    startActivity(new Intent(this, AccountServiceInfoActivity.class));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs after findViews because updateTitles may hide customerSinceText, which findViews
        // has already filled.
        updateTitles(app.getAccountInfo().getFirstName(), app.getAccountInfo().getLastName());
        setupServicesList();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // This registration pairs with the unregister in onDestroy, so the receiver lives exactly
        // as long as this activity instance.
        localBroadcastManager.registerReceiver(outageReceiver, new IntentFilter("serviceOutage"));
    }

    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(outageReceiver);
        super.onDestroy();
    }

    /**
     * Only the header's notification button is refreshed; the intent's contents are not read.
     */
    private BroadcastReceiver outageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (header != null) {
                header.refreshNotificationButton();
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        if (header != null) {
            // findViews registers this activity as the header's overview listener, so on return
            // from a stopped state the call normally reaches hideToolKit here and any overlay left
            // visible is removed.
            HeaderListener listener = header.overviewListener;
            if (listener != null) {
                listener.hideToolKit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.isRestrictedUser()) {
            header.hideTutorialIcon();
        }
        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
            if (header.notificationButton != null) {
                // The badge text comes from the application object each time, so counts changed on
                // other screens show on return.
                header.notificationButton.setText(app.getNotificationBadgeText());
            }
        }
        app.trackState("my_settings");
    }

    public void findViews() {
        getSharedPreferences("Ctl_Consumer_Mobile", MODE_PRIVATE);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        titleText = (TextView) findViewById(R.id.settings_title);
        lastNameText = (TextView) findViewById(R.id.settings_title_lastname);
        servicesList = (ListView) findViewById(R.id.waitingServicesList);
        logoutButton = (Button) findViewById(R.id.button);
        footer = (Footer) findViewById(R.id.footer);
        toolKitTop = (RelativeLayout) findViewById(R.id.relToolKitTop);
        toolKitMid = (RelativeLayout) findViewById(R.id.relToolKitMid);
        header = (Header) findViewById(R.id.header);
        try {
            versionText = (TextView) findViewById(R.id.textViewSettingVersion);
            versionText.setText(getResources().getString(R.string.version) + "4.4.2");
        } catch (Exception e) {
            e.getMessage();
        }
        customerSinceText = (TextView) findViewById(R.id.customer_since);

        // Makes this activity the header's overview listener, which is what onRestart later
        // reaches through header.overviewListener.
        header.setOverviewListener(this);

        footer.setMySettings(true);

        String customerSince = getCustomerSinceText();
        customerSinceText.setText(customerSince);
    }

    // Tenure is given in months; shows the year the customer joined.
    private String getCustomerSinceText() {
        String ret = "";
        if (!app.isRestrictedUser()) {
            String customerSince = app.getAccountInfo().getTenureInMonths();
            if (customerSince != null) {
                // Integer division drops partial years: a tenure of "30" months gives 2, so the
                // label shows the current year minus 2. A restricted user or a null tenure leaves
                // the empty string.
                int ageInYears = Integer.parseInt(customerSince) / 12;
                ret = "CUSTOMER SINCE " + (Calendar.getInstance().get(Calendar.YEAR) - ageInYears);
            }
        }
        return ret;
    }


    /**
     * The first name goes to titleText and the second to lastNameText; a missing one hides its own
     * view. For example, (null, "Smith") sets lastNameText twice and hides titleText. When both
     * are null, all three header texts are hidden, including customer-since.
     */
    private void updateTitles(String username1, String username2) {

        if(username1 ==null && username2 == null){
            titleText.setVisibility(View.GONE);
            lastNameText.setVisibility(View.GONE);
            customerSinceText.setVisibility(View.GONE);

        }else {
            if (username1 != null) {
                titleText.setText(String.format(getString(R.string.settings_title), username1));

            } else {
                lastNameText.setText(String.format(getString(R.string.settings_title), username2));
                titleText.setVisibility(View.GONE);
            }
            if (username2 != null) {
                lastNameText.setText(String.format(getString(R.string.settings_title), username2));
            } else {
                titleText.setText(String.format(getString(R.string.settings_title), username1));

                lastNameText.setVisibility(View.GONE);
            }

        }

    }

    protected void setupServicesList() {
        // Account & Service Info, Message Center, Contact Us and Give Feedback always appear; the
        // two billing and notification entries are added only when the user is neither restricted
        // nor billing-restricted.
        List<String> itemList = new ArrayList<String>();
        itemList.add("Account & Service Info");
        if (!app.isRestrictedUser() && !app.getAccountInfo().isBillingRestricted()) {
            itemList.add("Billing & Payment Preferences");
            itemList.add("Notification Preferences");
        }
        itemList.add("Message Center");
        itemList.add("Contact Us");
        itemList.add("Give Feedback");

        // The handler switches on the caption, not the position, so each string added above must
        // match its case label exactly; a caption with no case does nothing.
        MenuAdapter adapter = new MenuAdapter(this,itemList,new CategoryClickListener() {
            @Override
            public void onCategoryClick(int position, String caption) {
                switch (caption){
                    case "Account & Service Info":
                        startActivity(new Intent(SettingsActivity.this, AccountServiceInfoActivity.class));
                        app.trackAction("my_settings|link|account_service_info");
                        break;
                    case "Billing & Payment Preferences":
                        startActivity(new Intent(SettingsActivity.this, BillingPaymentActivity.class));
                        app.trackAction("my_settings|link|billing_preference");
                        break;
                    case "Notification Preferences":
                        app.trackAction("my_settings|link|notifications");
                        Intent notifications = new Intent(SettingsActivity.this, NotificationsActivity.class);
                        // Request code 121 is the one onActivityResult checks before it shows the
                        // notification success message.
                        startActivityForResult(notifications, 121);
                        break;
                    case "Message Center":
                        startActivity(new Intent(SettingsActivity.this, MessageCenterActivity.class));
                        app.trackAction("my_settings|link|message_center");
                        break;
                    case "Contact Us":
                        startActivity(new Intent(SettingsActivity.this, ContactUsActivity.class));
                        app.trackAction("my_settings|link|contact_us");
                        break;
                    case "Give Feedback":
                        startActivity(new Intent(SettingsActivity.this, GiveFeedBackActivity.class));
                        app.trackAction("my_settings|link|feedback");
                        break;
                    default:
                        break;
                }

            }
        });
        servicesList.setAdapter(adapter);
        // Stops the list acting as a scroll container, so scrolling belongs to the enclosing
        // ScrollView.
        servicesList.setScrollContainer(false);
    }


    public void setClickListeners() {
        // A click listener makes these overlay layouts clickable, so taps on the toolkit are
        // consumed even though the handlers are empty.
        toolKitTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        toolKitMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showProgressDialog();

                final GalnoDex galnoDex = (GalnoDex) getApplication();
                final String url = "https://eam.telecom.example/eam/logout.do";
                // On success the dialog is dismissed, sign-out is tracked, and performLogout runs;
                // on error an alert with the generic failure message is shown instead.
                callApi("LOGOUT", url, null, false, new ApiCallback() {
                    @Override
                    public void onError(String message) {
                        showAlert(getString(R.string.something_went_wrong), false);
                    }

                    @Override
                    public void onSuccess(String message) {
                        dismissProgressDialog();

                        galnoDex.trackAction( "my_settings|button|sign_out" );
                        performLogout("logOut");
                    }
                });
            }
        });

    }


    @Override
    public void trackLogout() {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("cd.customerLogout", "1");
        // The customer type is added only when both a session and its user exist, so a logout
        // without a session still reports the logout flag.
        if (app.getSession() != null && app.getSession().getUser() != null) {
            attributes.put("cd.customerType", app.getCustomerType());
        }
        com.adobe.mobile.Analytics.trackAction("Logout", attributes);
        attributes.toString();
    }

    @Override
    public void onBackPressed() {
        prepareHomeNavigation();
        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home",true);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The application-wide flag is read and then cleared, so the success message shows once
        // per update, and only for the notification preferences request.
        if (requestCode == 121 && app.isNotificationPrefsUpdated()) {
            app.setNotificationPrefsUpdated(false);
            showStatusMessage("my_settings|notifications", "mysettings_notification_update_success", 0L, null);
        }
    }

    /**
     * Places the two toolkit overlays using the screen positions of menu rows 0 and 2. This needs
     * at least three rows attached to the list, since getChildAt returns null for a missing child.
     * Example: row 0 at y=400 with height 60 and a toolKitTop 120 tall gives 400 - 120 - 120 =
     * 160. Row 2 at y=520 places toolKitMid at 520 - 30 = 490.
     */
    public void alignToolKit() {
        toolKitTop.setVisibility(View.VISIBLE);
        toolKitMid.setVisibility(View.VISIBLE);
        if (header != null) {
            if (header.closeTipLayout != null) {
                header.closeTipLayout.setVisibility(View.VISIBLE);
            }
        }

        int[] location = new int[2];
        int[] location2 = new int[2];

        View lou = servicesList.getChildAt(0);
        View lou2 = servicesList.getChildAt(2);


        lou2.getLocationOnScreen(location2);
        lou.getLocationOnScreen(location);

        int locationX = location[0];
        int locationY = location[1];

        String location_show = "";
        location_show += "Button location-->";
        location_show += "\nx = " + locationX;
        location_show += "\ny = " + locationY;


        toolKitTop.setY(locationY - toolKitTop.getHeight() - (lou.getHeight() + lou.getHeight()));

        toolKitMid.setY(location2[1] - lou2.getHeight() / 2);
    }


    @Override
    public void onScrollStarted() {
        // Scrolling to the top before hiding and re-measuring keeps the row positions read in
        // alignToolKit consistent with a fixed scroll offset.
        scrollView.scrollTo(0, 0);
        toolKitTop.setVisibility(View.INVISIBLE);
        toolKitMid.setVisibility(View.INVISIBLE);

        if (header != null) {
            if (header.closeTipLayout != null) {
                header.closeTipLayout.setVisibility(View.INVISIBLE);
            }
        }

        // Wait for the layout to settle before positioning the tool kit.
        new CountDownTimer(700, 700) {

            @Override
            public void onTick(long millisUntilFinished) {
            }


            @Override
            public void onFinish() {
                // Interval and duration are both 700 ms, so onTick does no work and alignToolKit
                // runs once, 700 ms after start.
                alignToolKit();
            }
        }.start();

    }

    @Override
    public void hideToolKit() {
        toolKitTop.setVisibility(View.GONE);
        toolKitMid.setVisibility(View.GONE);
        if (header != null) {
            if (header.closeTipLayout != null) {
                header.closeTipLayout.setVisibility(View.GONE);
            }
        }
    }
}
