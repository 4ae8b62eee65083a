/*
 * Renders BeltaRoSupport items as a support panel with a search field and four topic tiles. It is
 * built on BaseListAdapter2 with a DiffUtil item callback, and its createBinding and bindItem
 * overrides inflate and fill each row. Binding attaches a search action handler and one click
 * handler per tile, each forwarding the bound item to an optional BeltaRoSupportListener. For the
 * EARLY_LIFE_POSTPAID profile type, the tiles' icons, backgrounds and titles are also set before
 * the clicks are wired. submitSingle replaces the whole list with one item.
 */
package app.support.ui;

import app.databinding.ItemSupportTopicTilesBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoSupport;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.base.BaseListAdapter2;

public class BeltaRoSupportAdapter extends BaseListAdapter2<BeltaRoSupport> {


    public interface BeltaRoSupportListener {
        void onSearch(BeltaRoSupport item, String search);

        void onInternetClick(BeltaRoSupport item);

        void onBillingClick(BeltaRoSupport item);

        void onPhoneClick(BeltaRoSupport item);

        void onAccountClick(BeltaRoSupport item);
    }

    /**
     * May be null; every forwarding call checks it first, so clicks and searches do nothing
     * without a listener.
     */
    private final BeltaRoSupportListener listener;

    public BeltaRoSupportAdapter(@NonNull DiffUtil.ItemCallback<BeltaRoSupport> diffCallback, BeltaRoSupportListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    @Override
    public ViewBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        return ItemSupportTopicTilesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(final BeltaRoSupport item, ViewBinding viewHolder, int position) {

        Context context = viewHolder.getRoot().getContext();

        ItemSupportTopicTilesBinding holder = (ItemSupportTopicTilesBinding) viewHolder;

        holder.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The text is read on any editor action but used only on Enter or Done.
            String search = Objects.requireNonNull(holder.searchInput.getText()).toString().trim();
            // With a soft keyboard the key event can be null, hence the null check before reading
            // its key code; the Done action alone is enough to trigger a search.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null) listener.onSearch(item, search);
                // The field is cleared after forwarding, even when no listener is set, so the
                // listener gets the trimmed text and the input is empty for the next search.
                holder.searchInput.getText().clear();
            }

            // Returning false leaves the action unconsumed, so the editor's default handling of
            // the action still runs.
            return false;
        });

        // Only this profile type restyles the tiles, and the numbering is offset. For example,
        // tile2 gets tileIcon2 and tileTitle3 with the internet label, and tile4 gets the billing
        // title in tileTitle5. Other profile types set no icons or titles here.
        if (item.mProfileType == ProfileType.EARLY_LIFE_POSTPAID) {
            holder.tileIcon2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_footer_my_service));
            holder.tileIcon2.setBackground(ContextCompat.getDrawable(context, R.drawable.support_billing_circle));
            holder.tileTitle3.setText(R.string.internet_and_wifi);
            holder.tile2.setOnClickListener(v -> onInternetClick(item, v));
            holder.tileIcon4.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_footer_billing));
            holder.tileIcon4.setBackground(ContextCompat.getDrawable(context, R.drawable.support_wifi_circle));
            holder.tileTitle5.setText(R.string.title_billing);
            holder.tile4.setOnClickListener(v -> onBillingClick(item, v));
            holder.tileIcon3.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_support_phone));
            holder.tileIcon3.setBackground(ContextCompat.getDrawable(context, R.drawable.support_phone_circle));
            holder.tileTitle4.setText(R.string.phone);
            holder.tile3.setOnClickListener(v -> onPhoneClick(item, v));
            holder.tileIcon1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_support_account));
            holder.tileIcon1.setBackground(ContextCompat.getDrawable(context, R.drawable.light_blue_circle));
            holder.tileTitle2.setText(R.string.account);
            holder.tile1.setOnClickListener(v -> onAccountClick(item, v));
        } else {
            // The click wiring is the same as in the postpaid branch, so each tile reaches the
            // same listener method whatever the profile type.
            holder.tile2.setOnClickListener(v -> onInternetClick(item, v));
            holder.tile4.setOnClickListener(v -> onBillingClick(item, v));
            holder.tile3.setOnClickListener(v -> onPhoneClick(item, v));
            holder.tile1.setOnClickListener(v -> onAccountClick(item, v));
        }
    }

    /**
     * Wraps the item in a new one-element list, which replaces whatever list was submitted before.
     */
    public void submitSingle(BeltaRoSupport item) {
        List<BeltaRoSupport> items = new ArrayList<>();
        items.add(item);
        submitList(items);
    }

    /**
     * The clicked view is unused; only the bound item is passed on, and the other three tile
     * handlers below follow the same pattern.
     */
    private void onAccountClick(BeltaRoSupport item, View v) {
        if (listener != null) listener.onAccountClick(item);
    }

    private void onPhoneClick(BeltaRoSupport item, View v) {
        if (listener != null) listener.onPhoneClick(item);
    }

    private void onBillingClick(BeltaRoSupport item, View v) {
        if (listener != null) listener.onBillingClick(item);
    }

    private void onInternetClick(BeltaRoSupport item, View v) {
        if (listener != null) listener.onInternetClick(item);
    }
}
