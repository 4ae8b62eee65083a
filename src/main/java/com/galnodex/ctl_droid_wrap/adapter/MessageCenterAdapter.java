/*
 * Draws message items into message-center rows, with a caption built from the type plus any order
 * number, and sends a tap on a non-header row to the screen for that message. open chooses in a
 * fixed order: an attached order comes before a shipment, and both come before the type text. A
 * message that matches none of these does nothing when tapped. Rows are recycled, so every bind
 * resets the text, the style and the listener.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.ServiceDetailsActivity;
import com.galnodex.ctl_droid_wrap.activities.UpdateEmailActivity;
import com.galnodex.ctl_droid_wrap.activities.UpdatePhoneNumberActivity;
import com.galnodex.ctl_droid_wrap.model.MessageItem;
import com.galnodex.ctl_droid_wrap.view.ViewDetails;
import com.galnodex.ctl_droid_wrap.view.ViewOrder;

import java.util.List;

/**
 * The message center's rows (type and date; the first row is the header, in bold). Tapping a
 * message opens what it is about: an order, a shipment, the service alert, or the email and
 * phone number updates, as the overview's alerts do.
 */
public class MessageCenterAdapter extends ArrayAdapter<MessageItem> {

    public MessageCenterAdapter(Context context, List<MessageItem> messages) {
        super(context, R.layout.message_center_item, messages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.message_center_item, parent, false);
        MessageItem item = getItem(position);
        TextView type = row.findViewById(R.id.messageType);
        TextView date = row.findViewById(R.id.messageDate);
        // The order number is appended with no separator, e.g. type "Order #" and number "A12"
        // give "Order #A12".
        String caption = item.getType();
        if (item.getOrder() != null && item.getOrder().getOrderNumber() != null) {
            caption = caption + item.getOrder().getOrderNumber();
        }
        type.setText(caption);
        // A missing date shows as empty text.
        date.setText(item.getDate() == null ? "" : item.getDate());
        // Style is set on every bind because rows are recycled; otherwise a header's bold could
        // carry over to a message row.
        int style = item.isHeader() ? Typeface.BOLD : Typeface.NORMAL;
        type.setTypeface(null, style);
        date.setTypeface(null, style);
        // A header row gets a null listener, which also clears any listener left from a recycled
        // message row.
        row.setOnClickListener(item.isHeader() ? null : view -> open(item));
        return row;
    }

    private void open(MessageItem item) {
        Intent intent = null;
        // The order is checked first, so a message with both an order and a shipment opens the
        // order.
        if (item.getOrder() != null) {
            intent = new Intent(getContext(), ViewOrder.class).putExtra("ProductOrder", item.getOrder());
        } else if (item.getShipment() != null) {
            intent = new Intent(getContext(), ViewDetails.class).putExtra("ModemShipmentInfo", item.getShipment());
        } else if ("Service Alert".equals(item.getType())) {
            intent = new Intent(getContext(), ServiceDetailsActivity.class);
        } else if ("Email Alert".equals(item.getType())) {
            intent = new Intent(getContext(), UpdateEmailActivity.class);
        } else if ("Alternate Phone Number Alert".equals(item.getType())) {
            intent = new Intent(getContext(), UpdatePhoneNumberActivity.class);
        }
        // With no match the tap is ignored.
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }
}
