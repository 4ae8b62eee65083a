/*
 * Activity that shows a modem shipment passed in the "ModemShipmentInfo" intent extra. onCreate
 * loads the layout, reads the extra, fills in the fields and attaches the click handlers, in that
 * order, since the handlers read the same model. Each detail row is made visible only when its
 * value is non-empty. The screen also offers a link that opens the carrier's tracking URL and a
 * link into the modem install flow. Page views and link clicks are reported through the
 * application's tracking calls.
 */
package com.galnodex.ctl_droid_wrap.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.activities.BelreNiaIntroActivity;
import com.galnodex.ctl_droid_wrap.model.ModemShipmentInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewDetails extends BaseActivity {

    /**
     * Read from the intent in onCreate; populateDetails and the tracking link read it directly.
     */
    ModemShipmentInfo modemShipmentInfo;

    @SuppressLint("SimpleDateFormat")
    private String formatDate(String date) {
        String newDate = "";
        if (date != null) {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat postFormat = new SimpleDateFormat("MMMM dd, yyyy");
            try {

                Date newFormat = sd.parse(date);
                newDate = postFormat.format(newFormat);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return newDate;
    }

    private void populateDetails() {
        // The install link is always shown, whatever the shipment data.
        findViewById(R.id.textView_installNewModem).setVisibility(View.VISIBLE);
        // The label and value views are shown together only when the value is non-empty, so a
        // missing field hides the whole row.
        if (!TextUtils.isEmpty(modemShipmentInfo.getOrderNumber())) {
            TextView orderNumberTextView = findViewById(R.id.order);
            orderNumberTextView.setText(modemShipmentInfo.getOrderNumber());
            findViewById(R.id.orderNumber).setVisibility(View.VISIBLE);
            orderNumberTextView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(modemShipmentInfo.getOrderDate())) {
            TextView orderCreationDate = findViewById(R.id.orderdAte);
            orderCreationDate.setText(formatDate(modemShipmentInfo.getOrderDate()));
            orderCreationDate.setVisibility(View.VISIBLE);
            findViewById(R.id.orderCreationDate).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(modemShipmentInfo.getProduct())) {
            TextView product = findViewById(R.id.product_value);
            product.setText(modemShipmentInfo.getProduct());
            product.setVisibility(View.VISIBLE);
            findViewById(R.id.product).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(modemShipmentInfo.getCarrier())) {
            TextView carrier_value = findViewById(R.id.carrier_value);
            carrier_value.setText(modemShipmentInfo.getCarrier());
            carrier_value.setVisibility(View.VISIBLE);
            findViewById(R.id.carrier).setVisibility(View.VISIBLE);
        }

        // Needs both the tracking number and the tracking URL, because the track link opens that
        // URL.
        if (!(TextUtils.isEmpty(modemShipmentInfo.getTrackingNumber()) || TextUtils.isEmpty(modemShipmentInfo.getTrackingUrl()))) {
            TextView track_number = findViewById(R.id.track_number);
            TextView tracking_number_value = findViewById(R.id.tracking_number_value);
            track_number.setVisibility(View.VISIBLE);
            tracking_number_value.setVisibility(View.VISIBLE);
            tracking_number_value.setText(modemShipmentInfo.getTrackingNumber());
            findViewById(R.id.track_layout).setVisibility(View.VISIBLE);
        }
        // Each header and footer change has its own try block, so a failure in one does not skip
        // the others.
        try {
            ((Header) findViewById(R.id.header)).notificationButton.setVisibility(View.GONE);
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ((Header) findViewById(R.id.header)).hideTutorialIcon();
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ((Footer) findViewById(R.id.footer)).setMySettings(true);
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListeners() {
        // Back button
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.track_my_shipment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galnoDexApp.trackAction("my_settings|message_center|shipment_details|link|track_my_shipment");
                // Opens the tracking URL with ACTION_VIEW through BaseActivity's launchIntent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modemShipmentInfo.getTrackingUrl()));
                launchIntent(intent);
            }
        });

        findViewById(R.id.textView_installNewModem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galnoDexApp.trackAction("my_settings|message_center|shipment_details|link|install_your_new_modem");
                Intent belreNiaActivity = new Intent(ViewDetails.this, BelreNiaIntroActivity.class);
                startActivity(belreNiaActivity);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_details);
        // Must happen before populateDetails and setClickListeners, which both read this model.
        modemShipmentInfo =
                (ModemShipmentInfo) getIntent().getParcelableExtra("ModemShipmentInfo");
        populateDetails();
        setClickListeners();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so returning from the tracking link or the install flow logs
        // another page view.
        galnoDexApp.trackState("my_settings|message_center|shipment_details");
    }

}
