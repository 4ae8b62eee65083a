/*
 * Binds the contact items from ContactOptions to rows, using an empty list when the options or
 * their items are null. The number and the chat link are hidden when empty. A tap first records a
 * tracked action from the prefix, the kind and the item title, then starts a dial or view intent.
 * When no app handles the intent, the exception is caught and logged and the screen stays as it
 * is.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.ContactItem;
import com.galnodex.ctl_droid_wrap.model.ContactOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact-us rows: each shows its title, sub-header and hours; tapping the number dials it,
 * tapping the chat link opens the chat page. Taps are tracked under the tab's prefix.
 */
public class ContactItemAdapter extends RecyclerView.Adapter<ContactItemAdapter.ContactViewHolder> {
    private final Activity activity;
    private final List<ContactItem> items;
    private final String trackingPrefix;

    public ContactItemAdapter(Activity activity, ContactOptions options, String trackingPrefix) {
        this.activity = activity;
        // Held by reference; the empty fallback means getItemCount never sees null.
        this.items = options != null && options.getContactItems() != null ? options.getContactItems() : new ArrayList<>();
        // A null prefix becomes empty, so tracked names never start with "null" from string
        // concatenation.
        this.trackingPrefix = trackingPrefix == null ? "" : trackingPrefix;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item_row, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        final ContactItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.subHeader.setText(item.getSubHeader());
        holder.subHeader.setVisibility(TextUtils.isEmpty(item.getSubHeader()) ? View.GONE : View.VISIBLE);
        // Descriptions are joined one per line; a null list gives empty text.
        holder.descriptions.setText(item.getDescriptions() == null ? "" : TextUtils.join("\n", item.getDescriptions()));
        holder.contactNumber.setText(item.getContactNumber());
        holder.contactNumber.setVisibility(TextUtils.isEmpty(item.getContactNumber()) ? View.GONE : View.VISIBLE);
        // The listener is set even when the number is hidden, since a GONE view cannot be tapped.
        holder.contactNumber.setOnClickListener(view -> {
            track("|call|" + item.getTitle());
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactNumber())));
        });
        holder.chatLink.setVisibility(TextUtils.isEmpty(item.getChatUrl()) ? View.GONE : View.VISIBLE);
        holder.chatLink.setOnClickListener(view -> {
            // Example: prefix "contact_us" and title "Billing" give the action
            // "contact_us|chat|Billing".
            track("|chat|" + item.getTitle());
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getChatUrl())));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void track(String action) {
        // Tracking happens only when the application is a GalnoDex; otherwise the tap still opens
        // the intent.
        if (activity != null && activity.getApplication() instanceof GalnoDex) {
            ((GalnoDex) activity.getApplication()).trackAction(trackingPrefix + action);
        }
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subHeader;
        final TextView descriptions;
        final TextView contactNumber;
        final TextView chatLink;

        ContactViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.contactTitle);
            subHeader = itemView.findViewById(R.id.contactSubHeader);
            descriptions = itemView.findViewById(R.id.contactDescriptions);
            contactNumber = itemView.findViewById(R.id.contactNumber);
            chatLink = itemView.findViewById(R.id.contactChat);
        }
    }
}
