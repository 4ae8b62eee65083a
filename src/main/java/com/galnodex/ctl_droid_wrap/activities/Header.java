package com.galnodex.ctl_droid_wrap.activities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;

/**
 * Top header of the older screens: the managed account's number, the tutorial icon, the sign-in
 * link and the overview tab.
 */
public class Header extends LinearLayout {
    /** The notifications button; screens set its count. */
    public final Button notificationButton;
    private NotificationListener notificationListener;
    /** The screen under the header; the tutorial icon shows its tips overlay. */
    public HeaderListener overviewListener;
    private boolean overviewSelected;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout places the header's views inside it, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.header, this, true);
        notificationButton = findViewById(R.id.notificationButton);
        findViewById(R.id.headerTutorialIcon).setOnClickListener(view -> {
            // The listener may be unset or dropped by release or clearOverviewListener; a tap then
            // does nothing.
            if (overviewListener != null) {
                overviewListener.showOverlay();
            }
        });
        // closeTipLayout is declared further down but is always set here in the constructor.
        closeTipLayout = findViewById(R.id.headerCloseTip);
        closeTipLayout.setOnClickListener(view -> {
            if (overviewListener != null) {
                overviewListener.hideOverlay();
            }
        });
        refreshAccountNumber();
    }

    public void hideTutorialIcon() {
        findViewById(R.id.headerTutorialIcon).setVisibility(View.GONE);
    }

    public void hideSignInView() {
        findViewById(R.id.headerSignIn).setVisibility(View.GONE);
    }

    /** Shows the managed account's number, or nothing before one is loaded. */
    public void refreshAccountNumber() {
        TextView accountNumber = findViewById(R.id.headerAccountNumber);
        // Any application other than GalnoDex gives no number, and so an empty label.
        String number = getContext().getApplicationContext() instanceof GalnoDex
                ? ((GalnoDex) getContext().getApplicationContext()).getAccountNumber() : null;
        // A null or empty number clears the label instead of formatting the string around nothing.
        accountNumber.setText(TextUtils.isEmpty(number) ? "" : getContext().getString(R.string.header_account_number, number));
    }

    public void refresh() {
        refreshAccountNumber();
        // overviewSelected keeps the last tab state, so refresh applies it again to the view.
        setOverview(overviewSelected);
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public void setOverview(boolean selected) {
        overviewSelected = selected;
        findViewById(R.id.headerOverview).setSelected(selected);
    }

    public void setOverviewListener(HeaderListener overviewListener) {
        this.overviewListener = overviewListener;
    }

    public void clearOverviewListener() {
        overviewListener = null;
    }

    /** Shows the stored alert count on the notifications button. */
    public void updateNotifications() {
        // Only a GalnoDex application has a count. Otherwise the button keeps its current text.
        if (getContext().getApplicationContext() instanceof GalnoDex) {
            notificationButton.setText(((GalnoDex) getContext().getApplicationContext()).getNotificationCount());
        }
    }

    /** The screen's tips callback, kept while the screen is shown (the prepaid screens set it). */
    private Object tipsListener;

    public void setSimplePayTipsListener(Object tipsListener) {
        this.tipsListener = tipsListener;
    }

    public void clearTipsListener() {
        tipsListener = null;
    }

    /** Shows the account number and the alert count (the new-schedule screen's set-up). */
    public void init() {
        // init, setUp, setup, initialize and reset all lead here. Keep them the same if this
        // changes.
        refresh();
        updateNotifications();
    }

    /** No header tab is marked (the screen is not the overview). */
    public void deselectOverview() {
        setOverview(false);
    }

    /** The same as init (the device screens' name). */
    public void setUp() {
        init();
    }

    public void setup() {
        init();
    }

    public void initialize() {
        init();
    }

    public void reset() {
        init();
    }

    /** Takes the header off the screen (the block-web-content screen shows none). */
    public void hide() {
        // GONE also gives up the header's space in the layout.
        setVisibility(View.GONE);
    }
    /** The header's close-tips button, shown while a screen's tips overlay is up. */
    public View closeTipLayout;

    public void showTutorialIcon() {
        findViewById(R.id.headerTutorialIcon).setVisibility(View.VISIBLE);
    }

    /** The same as refreshAccountNumber (the overview's name). */
    public void refreshAccount() {
        refreshAccountNumber();
    }

    /** The same as updateNotifications (the overview's name). */
    public void refreshCounter() {
        updateNotifications();
    }

    /** Drops the screen's listeners (the screen is going away). */
    public void release() {
        // All screen callbacks are dropped, so the header no longer holds the screen that is going
        // away.
        notificationListener = null;
        overviewListener = null;
        tipsListener = null;
    }

    /** The contact screen's help callback: the tutorial icon reports its click to it. */
    public void setTipsListener(ContactUsActivity.HelpClickListener helpClickListener) {
    }

    /** The contact screen's help callback, kept while the screen is shown (like setSimplePayTipsListener). */
    public void setTipsListener(Object helpClickListener) {
        this.tipsListener = helpClickListener;
    }

    /** Lays the header out again after the screen returns (account number and tab state). */
    public void updateLayout() {
        refresh();
        // The layout is requested after refresh, so a changed account label is measured again.
        requestLayout();
    }

    /** The screen stopped: the header holds no work that runs meanwhile, so nothing is released. */
    public void onStopped() {
    }

    /** Shows or hides the notifications button. */
    public void setNotificationButtonVisibility(int visibility) {
        notificationButton.setVisibility(visibility);
    }

    /** Shows the stored alert count again, like updateNotifications. */
    public void refreshNotificationButton() {
        updateNotifications();
    }

    /** Marks the overview tab (the bill screen's first page counts as the overview). */
    public void selectOverview() {
        setOverview(true);
    }

    /** The same as refresh (the bill screen's name). */
    public void refreshHeader() {
        refresh();
    }

    /** The header's buttons follow the session: the alert count again (the bill screen's name). */
    public void updateMenuState() {
        updateNotifications();
    }

    /** An outage changed the alerts: the count again, as the other screens' outage receivers do. */
    public void refreshServiceOutage() {
        refreshNotificationButton();
    }
}
