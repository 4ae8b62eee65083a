/*
 * Binds each AlertMessage to one text cell in the alert dialog's message list. The holder wraps
 * the inflated cell binding, and onBindViewHolder chooses between spannable and plain text per
 * item.
 */
package app.dialog2;

import app.databinding.CellAlertDialogBinding;

import app.util.TextHelper;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.model.AlertMessage;

import app.listener.ItemClickListener;

import java.util.ArrayList;

public class AlertMessageAdapter extends RecyclerView.Adapter<AlertMessageAdapter.MessageViewHolder> {

    ArrayList<AlertMessage> messages;
    ItemClickListener itemClickListener;
    Context context;
    TextHelper stringUtils;
    boolean enabled = false;

    /**
     * The list is kept by reference, and getItemCount reads its size, so it must not be null.
     */
    public AlertMessageAdapter(ArrayList<AlertMessage> options) {
        messages = options;
        itemClickListener = itemClickListener;
        stringUtils = new TextHelper();
        enabled = enabled;
    }

    /**
     * Spannable items get LinkMovementMethod so their clickable spans respond to taps, and a
     * transparent highlight hides the tap highlight. Plain items get only their value. Both
     * branches set the content description.
     */
    @Override
    public void onBindViewHolder(AlertMessageAdapter.MessageViewHolder holder, final int position) {
        AlertMessage item = messages.get(position);

        if(item.isSpannable()){
            holder.binding.alertText.setText(item.getSpannableString());
            holder.binding.alertText.setContentDescription(item.getContentDescription());
            holder.binding.alertText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.alertText.setHighlightColor(Color.TRANSPARENT);
        }else {
            holder.binding.alertText.setText(item.getValue());
            holder.binding.alertText.setContentDescription(item.getContentDescription());
        }
    }

    @Override
    public AlertMessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {

        // Stored from the parent each time a holder is created.
        context = parent.getContext();

        CellAlertDialogBinding dataBinding = CellAlertDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MessageViewHolder(dataBinding);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    protected class MessageViewHolder extends RecyclerView.ViewHolder {
        CellAlertDialogBinding binding;
        public MessageViewHolder(CellAlertDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
