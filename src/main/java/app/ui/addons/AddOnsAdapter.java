/*
 * Shows AddOnsData items as header cards or add-on rows. getItemViewType maps each item's
 * mViewType to a layout id, onCreateBinding inflates that id directly, and onBindViewHolder then
 * fills the row according to which binding class came back. Row buttons report the item's
 * productIdentifier to the AddOnsListener given at construction.
 */
package app.ui.addons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.DeviceDetailBinding;
import app.databinding.ServiceCardBinding;
import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AddOnsData;

import androidx.viewbinding.ViewBinding;

public class AddOnsAdapter extends BaseListAdapter2<AddOnsData> {

    /**
     * May be null; every click handler checks it first, so with no listener, clicks do nothing.
     */
    private final AddOnsListener listener;

    public AddOnsAdapter(AddOnsListener listener) {
        super(AddOnsData.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewBinding onCreateBinding(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a layout id, not an index; attachToRoot is false, so the view is not added
        // to parent here, and parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void onBindViewHolder(final AddOnsData item, final ViewBinding binding,
                                 @SuppressWarnings("UnusedParameters") int position) {

        // Dispatch is on the binding class; a binding of neither class is left unbound, and the
        // header branch ignores the item entirely.
        if (binding instanceof ServiceCardBinding) {
            bindHeader((ServiceCardBinding) binding);
        } else if (binding instanceof DeviceDetailBinding) {
            bindItem((DeviceDetailBinding) binding, item);
        }
    }

    private void bindHeader(ServiceCardBinding binding) {
        final Context context = binding.getRoot().getContext();

        int color = AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground);
        binding.root.setBackgroundColor(color);

        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_add_ons);
        binding.setIcon(icon);
        binding.setDescription("Additional Services");
    }

    private void bindItem(DeviceDetailBinding binding, AddOnsData addOnsData) {

        final Context context = binding.getRoot().getContext();

        int color = AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground);
        binding.bottomLayout.setBackgroundColor(color);

        // These blanks remain for any productIdentifier other than 1 or 2, so such a row shows
        // empty text but still gets click handlers.
        String status = "";
        String name = "";
        String time = "";
        String buttonLabel = "";


        // 1: Cyber Shield, 2: Personal Tech Pro
        switch (addOnsData.productIdentifier) {
            case 1:
                status = context.getString(R.string.cyber_shield);
                name = context.getString(R.string.cyber_shield_description);
                // For each product, one of the two labels is the empty string: owned puts the
                // manage text in time, otherwise the add text goes in buttonLabel; for example,
                // isCyberShieldOwned false gives time "" and buttonLabel the add label.
                time = addOnsData.isCyberShieldOwned ? context.getString(R.string.manage_cyber_shield) : "";
                buttonLabel = addOnsData.isCyberShieldOwned ? "" : context.getString(R.string.add_cyber_shield);
                break;

            case 2:
                status = context.getString(R.string.personal_tech_pro);
                name = context.getString(R.string.personal_tech_pro_desc);
                time = addOnsData.isPersonalTechProOwned ? context.getString(R.string.go_to_pocket_geek) : "";
                buttonLabel = addOnsData.isPersonalTechProOwned ? "" : context.getString(R.string.add_personal_tech_pro);
                break;
        }

        // Paused follows the general isOwned flag, which is separate from the per-product owned
        // flags that chose the labels above.
        binding.setPaused(addOnsData.isOwned);
        binding.setStatusText(status);
        binding.setDeviceName(name);
        binding.setFrequency(time);
        binding.setSubtitle(buttonLabel);

        // Handlers are set on every bind, so a recycled row reports the item it now shows rather
        // than a previous one.
        binding.primaryButton.setOnClickListener(v -> onFirstButtonClick(addOnsData, v));
        binding.secondaryButton.setOnClickListener( v -> onSecondButtonClick(addOnsData, v));
        binding.actionButton.setOnClickListener( v -> onThirdButtonClick(addOnsData, v));
    }


    /**
     * The primary button (an add-on not owned: "Add ...") calls onFirstAction, the add flow; the
     * secondary button (an owned add-on: "Manage ..."/"Go to ...") calls onSecondAction.
     */
    private void onFirstButtonClick(AddOnsData added, View v) {
        if (listener != null) {
            listener.onFirstAction(added.productIdentifier);
        }
    }

    private void onSecondButtonClick(AddOnsData added, View v) {
        if (listener != null) {
            listener.onSecondAction(added.productIdentifier);
        }
    }

    private void onThirdButtonClick(AddOnsData added, View v) {
        if (listener != null) {
            listener.onThirdAction(added.productIdentifier);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id, which onCreateBinding inflates as the view type; any mViewType
        // other than ITEM or HEADER throws IllegalStateException.
        AddOnsData item = getItem(position);
        switch (item.mViewType) {
            case ITEM:
                return R.layout.item_add_ons;
            case HEADER:
                return R.layout.cell_icon_header_variant;
            default:
                throw new IllegalStateException("Unexpected value: " + item.mViewType);
        }
    }

    public interface AddOnsListener {
        void onFirstAction(int id);
        void onSecondAction(int id);
        void onThirdAction(int id);
    }

}
