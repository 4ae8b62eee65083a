/*
 * Shows notification options as rows built in code, each with a title, an e-mail box and a text
 * box, and writes each tick straight into its option. The screen is found by checking whether the
 * given context implements OptionsChangeListener. When it does, each tick is reported first as a
 * single toggle and then as the whole list. The has-selected checks and clearSmsSelections read
 * and change the same list the rows show, so the screen can ask which contact details are needed
 * and can drop every text choice at once.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.NotificationOption;

import java.util.List;

/**
 * The notification preferences list: each notification with its e-mail and text-message boxes.
 * A tick changes the option and is reported to the screen (OptionsChangeListener).
 */
public class NotificationOptionAdapter extends BaseAdapter {

    /** The screen that hears about ticked boxes. */
    public interface OptionsChangeListener {
        void onOptionToggled(NotificationOption option, boolean isText);

        void onOptionsChanged(List<NotificationOption> options);
    }

    private final Context context;
    private final List<NotificationOption> options;
    private final OptionsChangeListener listener;

    /** The context is the screen, which is the listener. */
    public NotificationOptionAdapter(Context context, List<NotificationOption> options) {
        this.context = context;
        this.options = options;
        // When the context is not an OptionsChangeListener the listener stays null: ticks still
        // change the options, but nothing is reported.
        this.listener = context instanceof OptionsChangeListener ? (OptionsChangeListener) context : null;
    }

    public List<NotificationOption> getOptions() {
        return options;
    }

    /** Some notification goes by text message (a number is then needed). */
    public boolean hasSmsSelected() {
        // Stops at the first option with a text choice; an empty list gives false.
        for (NotificationOption option : options) {
            if (option.isSmsSelected()) {
                return true;
            }
        }
        return false;
    }

    /** Some notification goes by e-mail (an address is then needed). */
    public boolean hasEmailSelected() {
        for (NotificationOption option : options) {
            if (option.isEmailSelected()) {
                return true;
            }
        }
        return false;
    }

    /** The number is being deleted: no notification goes by text message any more. */
    public void clearSmsSelections() {
        for (NotificationOption option : options) {
            option.setSmsSelected(false);
        }
        // Redraws the rows so their text boxes show unticked, then reports the whole list; no
        // single toggle is reported here.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onOptionsChanged(options);
        }
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public NotificationOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not used, so a box never carries a
        // listener from another option.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NotificationOption option = getItem(position);
        TextView title = new TextView(context);
        title.setText(option.getTitle());
        // Width 0 with weight 1 lets the title take the width left over after the two boxes.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox email = new CheckBox(context);
        email.setContentDescription(context.getString(R.string.email_option_legacy_support));
        // The state is set before the listener is attached, so filling the row reports nothing.
        email.setChecked(option.isEmailSelected());
        email.setOnCheckedChangeListener((box, checked) -> {
            option.setEmailSelected(checked);
            report(option, false);
        });
        row.addView(email);
        CheckBox text = new CheckBox(context);
        text.setContentDescription(context.getString(R.string.text_option_legacy_support));
        // INVISIBLE rather than GONE keeps the space, so the e-mail boxes stay in one column
        // whether or not an option offers text.
        text.setVisibility(option.isSmsOffered() ? View.VISIBLE : View.INVISIBLE);
        text.setChecked(option.isSmsSelected());
        text.setOnCheckedChangeListener((box, checked) -> {
            option.setSmsSelected(checked);
            report(option, true);
        });
        row.addView(text);
        return row;
    }

    private void report(NotificationOption option, boolean isText) {
        if (listener != null) {
            // The toggle is reported before the full list; isText is false for the e-mail box and
            // true for the text box.
            listener.onOptionToggled(option, isText);
            listener.onOptionsChanged(options);
        }
    }
}
