/*
 * Activity that shows one product order from the "ProductOrder" intent extra. populateViews looks
 * up the text views, reads the extra, hides header items, marks the footer, and then calls
 * bindOrder to fill in the order number, order date, status and completion date. Dates are
 * rewritten from the input format into a long month-name form. Each resume reports the
 * order-details page for tracking.
 */
package com.galnodex.ctl_droid_wrap.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.ProductOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewOrder extends BaseActivity {

    TextView orderNumberText;
    TextView orderDateText;
    TextView pendingText;
    TextView naText;
    ProductOrder productOrder;

    private void populateViews() {
        orderNumberText = findViewById(R.id.order);
        orderDateText = findViewById(R.id.orderdAte);
        pendingText = findViewById(R.id.paending);
        naText = findViewById(R.id.na);

        // When the extra is missing, productOrder is null and bindOrder leaves the views
        // unchanged.
        productOrder = (ProductOrder) getIntent().getParcelableExtra("ProductOrder");

        // Both header changes share one try block, so if the first one throws, the tutorial icon
        // stays visible.
        try {
            ((Header) findViewById(R.id.header)).notificationButton.setVisibility(View.GONE);
            ((Header) findViewById(R.id.header)).hideTutorialIcon();
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((Footer) findViewById(R.id.footer)).setMySettings(true);
        bindOrder();
    }

    private void bindOrder() {
        if (productOrder != null) {
            orderNumberText.setText(productOrder.getOrderNumber());
            orderDateText.setText(formatDate(productOrder.getOrderDate()));
            pendingText.setText(productOrder.getStatus());
            naText.setText(formatDate(productOrder.getCompletionDate()));
        }
    }

    /**
     * Parses the "MMM dd,yyyy hh:mm:ss aa" pattern, with no space after the comma, in the default
     * locale, and prints "MMMM dd, yyyy". A null or non-matching input is caught and returns null.
     */
    public String formatDate(String datepara) {
        String newDate = null;
        SimpleDateFormat sd = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss aa");
        SimpleDateFormat postFormat = new SimpleDateFormat("MMMM dd, yyyy");

        try {
            Date newFormat = sd.parse(datepara);
            newDate = postFormat.format(newFormat);

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_order);
        // populateViews runs right after setContentView, because its findViewById calls need the
        // inflated layout.
        populateViews();
        // Back button
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        galnoDexApp.trackState("my_settings|message_center|order_details");
    }
}
