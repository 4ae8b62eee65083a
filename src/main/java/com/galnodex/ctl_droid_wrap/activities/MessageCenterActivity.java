/*
 * Builds a list of notices from state held on app and shows it in a ListView. buildMessages runs
 * once in onCreate before the adapter is set. It adds a header row, then account-status,
 * service-alert, shipment, order, email and alternate-phone rows in that order, and skips the
 * account and contact rows for restricted users. If only the header was added, a single
 * no-messages row follows. The three date helpers parse fixed patterns and return null or false on
 * bad input instead of throwing.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.MessageCenterAdapter;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.MessageItem;
import com.galnodex.ctl_droid_wrap.model.ModemShipmentInfo;
import com.galnodex.ctl_droid_wrap.model.PhoneNumber;
import com.galnodex.ctl_droid_wrap.model.ProductOrder;
import com.galnodex.ctl_droid_wrap.model.ServiceAlert;
import com.galnodex.ctl_droid_wrap.model.ServiceAlertResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageCenterActivity extends BaseActivity {
    Header header;

    private List<MessageItem> messages;

    private void buildMessages() {
        messages = new ArrayList<>();
        // The header row uses the five-argument constructor with true, while the empty-state row
        // at the end passes false.
        messages.add(new MessageItem("Message Type", "Date", true, null, null));
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // Uses the default locale; formats today's date for several rows and for the phone-date
        // comparison, and re-renders every parsed date shown in the list.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = df.format(currentTime);

        if (!app.isRestrictedUser()) {
            if (app.getAccountDetails() != null && app.getAccountDetails().hasAccountStatusAlert()) {
                messages.add(new MessageItem("Account Status Alert", formattedDate, null, null));
            }
            // Added only when the status equals "C" ignoring case and its non-empty status date
            // passes isRecentDate.
            if (app.getAccountDetails() != null
                    && app.getAccountDetails().getAccountStatus() != null
                    && app.getAccountDetails().getAccountStatus().equalsIgnoreCase("C")
                    && !TextUtils.isEmpty(app.getAccountDetails().getAccountStatusDate())
                    && DateFormatter.getInstance().isRecentDate(app.getAccountDetails().getAccountStatusDate())) {
                // The status date is read as yyyy-MM-dd and re-rendered as MM/dd/yyyy.
                messages.add(new MessageItem("Account Notification", df.format(parseIsoDate(app.getAccountDetails().getAccountStatusDate())), null, null));

            }
        }
        ServiceAlertResponse serviceAlertResponse = app.getServiceAlertResponse();
        // Only the first service alert is used, and only when its date string is non-empty.
        if (serviceAlertResponse != null
                && app.getServiceAlertResponse().getServiceAlerts() != null
                && app.getServiceAlertResponse().getServiceAlerts().size() != 0
                && !TextUtils.isEmpty(((ServiceAlert) app.getServiceAlertResponse().getServiceAlerts().get(0)).getDate())) {
            messages.add(new MessageItem("Service Alert", DateFormatter.getInstance().formatOutageDate(((ServiceAlert) app.getServiceAlertResponse().getServiceAlerts().get(0)).getDate()), null, null));
        }
        if (app.getShipmentResponse() != null && app.getShipmentResponse().getShipmentData() != null && app.getShipmentResponse().getShipmentData().getShipments() != null && app.getShipmentResponse().getShipmentData().getShipments().size() != 0) {
            for (int i = 0; i < app.getShipmentResponse().getShipmentData().getShipments().size(); i++) {
                // Each shipment with a non-empty shipped date inside the last 90 days gets its own
                // row, and that row carries the shipment object.
                if (!TextUtils.isEmpty(app.getShipmentResponse().getShipmentData().getShipments().get(i).getShippedDate()) && isWithinLast90Days(app.getShipmentResponse().getShipmentData().getShipments().get(i).getShippedDate())) {
                    messages.add(new MessageItem("Shipment", df.format(parseIsoDate(app.getShipmentResponse().getShipmentData().getShipments().get(i).getShippedDate())), null, app.getShipmentResponse().getShipmentData().getShipments().get(i)));
                }
            }
        }
        if (app.getOrderResponse() != null && app.getOrderResponse().getOrders() != null && app.getOrderResponse().getOrders().size() != 0) {
            for (int index = 0; index < app.getOrderResponse().getOrders().size(); index++) {
                // An order qualifies when its status is non-empty and either it is neither
                // COMPLETED nor a closed status under AccountNumberUtil, or its order date is
                // recent. Because && binds tighter than ||, the date test stands alone as the
                // second choice.
                if (app.getOrderResponse().getOrders().get(index) != null && !TextUtils.isEmpty(app.getOrderResponse().getOrders().get(index).getStatus()) && ((!app.getOrderResponse().getOrders().get(index).getStatus().toUpperCase(Locale.US).equalsIgnoreCase("COMPLETED") && !AccountNumberUtil.isClosedOrderStatus(app.getOrderResponse().getOrders().get(index).getStatus())) || app.getOrderResponse().getOrders().get(index).getOrderDate() != null && DateFormatter
                        .getInstance().isRecentDate(app.getOrderResponse().getOrders().get(index).getOrderDate(), "MMM dd,yyyy hh:mm:ss aa"))) {
                    // Falls back to a row with a null date when the order date is missing or does
                    // not match parseOrderDate's pattern.
                    if (app.getOrderResponse().getOrders().get(index).getOrderDate() != null && parseOrderDate(app.getOrderResponse().getOrders().get(index).getOrderDate()) != null) {
                        messages.add(new MessageItem("Order #", df.format(parseOrderDate(app.getOrderResponse().getOrders().get(index).getOrderDate())), app.getOrderResponse().getOrders().get(index), null));
                    } else {
                        messages.add(new MessageItem("Order #", null, app.getOrderResponse().getOrders().get(index), null));
                    }
                }
            }
        }
        if (!app.isRestrictedUser()) {
            // TextUtils.isEmpty treats a null email as empty, so a profile with no email also gets
            // the alert.
            if (app.getCustomerProfile() != null && TextUtils.isEmpty(app.getCustomerProfile().getEmail())) {
                messages.add(new MessageItem("Email Alert", formattedDate, null, null));
            }
            // An empty phone list adds one alert dated NA, and a null list adds none. For a
            // non-empty list, a first number equal to 9999999999 adds an NA alert, and each other
            // number whose update date passes isSameDate or isAfterDate against today adds a dated
            // row.
            if (app.getAccountDetails() != null && app.getAccountDetails().getAlternatePhoneNumbers() != null && app.getAccountDetails().getAlternatePhoneNumbers().size() == 0) {
                messages.add(new MessageItem("Alternate Phone Number Alert", "NA", null, null));
            } else if (app.getAccountDetails() != null && app.getAccountDetails().getAlternatePhoneNumbers() != null && app.getAccountDetails().getAlternatePhoneNumbers().size() != 0) {
                if (app.getAccountDetails().getAlternatePhoneNumbers().get(0).getNumber().equalsIgnoreCase("9999999999")) {
                    messages.add(new MessageItem("Alternate Phone Number Alert", "NA", null, null));

                }
                for (int i = 0; i < app.getAccountDetails().getAlternatePhoneNumbers().size(); i++) {
                    if (!app.getAccountDetails().getAlternatePhoneNumbers().get(i).getNumber().equalsIgnoreCase("9999999999") && !TextUtils.isEmpty(app.getAccountDetails().getAlternatePhoneNumbers().get(i).getUpdatedDate())) {
                        String dt = app.getAccountDetails().getAlternatePhoneNumbers().get(i).getUpdatedDate();
                        try {
                            if (DateFormatter.getInstance().isSameDate(dt, formattedDate) || DateFormatter.getInstance().isAfterDate(dt, formattedDate)) {

                                messages.add(new MessageItem("Alternate Phone Number Alert", df.format(DateFormatter.getInstance().toDate(dt)), null, null));
                            }
                        } catch (Exception pex) {
                            pex.printStackTrace();
                        }
                    }

                }
            }
        }
        // A size of 1 means only the header row was added.
        if (messages.size() == 1) {
            messages.add(new MessageItem("You have no messages at this time", "", false, null, null));

        }

    }

    /**
     * The default locale is used, so month-name and AM/PM text must match it; any failure,
     * including a null string, returns null.
     */
    public Date parseOrderDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Lenient parsing rolls out-of-range fields over, and only the leading yyyy-MM-dd text has to
     * parse. Failure returns null.
     */
    public Date parseIsoDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Strict parsing rejects out-of-range fields such as month 13. The cutoff is now minus 90
     * days, keeping the current time of day, while the parsed date falls at midnight. A date
     * exactly 90 days back therefore falls before the cutoff unless the check runs at midnight.
     * Parse failures return false.
     */
    public boolean isWithinLast90Days(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setLenient(false);

        try {
            Date shippedDate = sdf.parse(date);
            Calendar currentTime = Calendar.getInstance();
            currentTime.add(Calendar.DATE, -90);
            return shippedDate != null && shippedDate.after(currentTime.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_message_center);
        Footer footer = findViewById(R.id.footer);
        footer.setMySettings(true);
        header = findViewById(R.id.header);

        ListView listView = findViewById(R.id.messageCenterList);

        // Must run before the adapter is created, since the adapter receives the messages list.
        buildMessages();
        listView.setAdapter(new MessageCenterAdapter(this, messages));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was opened with isFromOverViewScreen true, back starts
                // OverViewActivity before finishing.
                if (getIntent().getBooleanExtra("isFromOverViewScreen", false)) {
                    Intent intent = new Intent(MessageCenterActivity.this, OverViewActivity.class);
                    startActivity(intent);
                }
                app.trackAction("my_settings|message_center|icon|back");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // header comes from onCreate; these checks guard against a layout that lacks the header or
        // its button.
        if (header != null) {
            Button notificationButton = header.notificationButton;
            if (notificationButton != null)
                notificationButton.setText(app.getNotificationCount());
            header.hideSignInView();
            header.hideTutorialIcon();
            header.refreshAccountNumber();
        }
        app.trackState("my_settings|message_center");
    }
}
