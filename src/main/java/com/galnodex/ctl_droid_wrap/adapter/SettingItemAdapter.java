/*
 * Lays out settings rows in a RecyclerView from a list of SettingItem that every row shares, all
 * with one layout. onBindViewHolder turns each row into one of two kinds. A plain row shows its
 * value, and a tap on the whole row reports its position and title. The biometrics row hides the
 * value, shows the switch and info icon, sets the switch from callback.isBiometricsEnabled, and
 * sends toggles and info taps back to the callback. Holders are reused between rows, so every bind
 * resets text, visibility and listeners for both kinds.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.SettingsItemCallback;
import com.galnodex.ctl_droid_wrap.model.SettingItem;

import java.util.List;

/**
 * The rows of the early-life settings list: a caption and its value; the "Biometrics" row has a
 * switch and an info icon instead of a value. Taps go to the callback.
 */
public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemAdapter.SettingViewHolder> {
    /**
     * The biometrics row is chosen by exact, case-sensitive title equality, so a title
     * "biometrics" gets the plain layout.
     */
    private static final String BIOMETRICS = "Biometrics";
    private final Context context;
    private final List<SettingItem> items;
    private final SettingsItemCallback callback;

    public SettingItemAdapter(Context context, List<SettingItem> items, SettingsItemCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.settings_item_legacy_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SettingItem item = items.get(position);
        // A null title is not the biometrics row, since equals is called on the constant.
        boolean biometrics = BIOMETRICS.equals(item.getTitle());
        holder.title.setText(item.getTitle());
        // The value is blanked on the biometrics row so a recycled holder doesn't keep the text of
        // the plain row it showed before.
        holder.value.setText(biometrics ? "" : item.getValue());
        holder.biometricsSwitch.setVisibility(biometrics ? View.VISIBLE : View.GONE);
        holder.info.setVisibility(biometrics ? View.VISIBLE : View.GONE);
        // The old listener is detached before setChecked, so restoring the saved state on a reused
        // holder doesn't reach the callback as if the user had toggled.
        holder.biometricsSwitch.setOnCheckedChangeListener(null);
        if (biometrics) {
            // The switch state always comes from the callback, never from the item, so the row
            // reflects the current setting on every bind.
            holder.biometricsSwitch.setChecked(callback.isBiometricsEnabled());
            holder.biometricsSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
                if (checked) {
                    callback.onBiometricsEnabled(true);
                } else {
                    // Turning the switch on passes only true, while turning it off passes the
                    // position read at tap time, which is NO_POSITION (-1) when the row is no
                    // longer bound.
                    callback.onBiometricsDisabled(holder.getBindingAdapterPosition());
                }
            });
            holder.info.setOnClickListener(view -> callback.onBiometricsInfo(holder.getBindingAdapterPosition()));
            // Cleared because a holder that last showed a plain row would otherwise keep that
            // row's click.
            holder.itemView.setOnClickListener(null);
        } else {
            // The lambda captures this bind's item for the title but reads the position at tap
            // time, so it stays right after rows move.
            holder.itemView.setOnClickListener(view ->
                    callback.onItemClick(holder.getBindingAdapterPosition(), item.getTitle()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SettingViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;
        final CompoundButton biometricsSwitch;
        final View info;

        SettingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.settingTitle);
            value = view.findViewById(R.id.settingValue);
            biometricsSwitch = view.findViewById(R.id.settingSwitch);
            info = view.findViewById(R.id.settingInfo);
        }
    }
}
