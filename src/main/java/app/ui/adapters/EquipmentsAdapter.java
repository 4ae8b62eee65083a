/*
 * Renders the equipment section as rows of three kinds: a modem row, a SmartNid device row and a
 * header row for a modem not supplied by the provider. getItemViewType turns each item's viewType
 * into a layout resource id, createBinding inflates that layout by id, and onBindViewHolder picks
 * the bind method from the class of the resulting binding. setEquipment submits a one-item list.
 * Every row colors itself from the shared alternation index. Clicks pass through small private
 * handlers to the EquipmentsListener given at construction.
 */
package app.ui.adapters;

import app.databinding.LayoutMyservicesEquipmentBinding;
import app.databinding.CellByomBinding;
import app.databinding.MultiSectionCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.Equipments;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseListAdapter2;
import app.util.AppUtils;

/**
 * Adapter to display list of Equipments (Modem) - single modem only
 */

public class EquipmentsAdapter extends BaseListAdapter2<Equipments> {

    private final EquipmentsListener listener;
    /**
     * Read at bind time by all three bind methods; its parity chooses between the secondary and
     * the plain background attribute.
     */
    private int alternationIndex;

    public EquipmentsAdapter(EquipmentsListener listener) {
        super(Equipments.DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Builds the header row only from resources, so none of the item's fields are read.
     */
    private void bindEquipmentHeader(CellByomBinding binding) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = alternationIndex % 2 == 0
                ? AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground)
                : AppUtils.getThemeAttributeValue(context, com.galnodex.ctl_droid_wrap.R.attr.background);
        binding.layoutRoot.setBackgroundColor(backgroundColor);

        // Header data
        String title = context.getString(R.string.equipment);
        binding.itemBinding.setTitle(title);
        binding.itemBinding.textViewLabel.setContentDescription(context.getString(R.string.contDescEquipmentSectionTitle));

        binding.itemBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_menu_restart_modem));
        binding.imageViewIcon.setContentDescription(context.getString(R.string.equipment));

        binding.textViewLabel.setText(R.string.txt_non_ctl_modem);
        binding.textViewLabel.setContentDescription(context.getString(R.string.contDescEquipmentSectionDescription));

        // Buttons
        binding.buttonPrimary.setVisibility(View.INVISIBLE);
        binding.buttonSecondary.setVisibility(View.VISIBLE);
        binding.buttonSecondary.setOnClickListener(this::onHeaderActionClick);
        binding.buttonSecondary.setContentDescription(context.getString(R.string.contDescEquipmentSectionAction));
    }

    private void bindModemItem(LayoutMyservicesEquipmentBinding binding, Equipments item) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = alternationIndex % 2 == 0
                ? AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground)
                : AppUtils.getThemeAttributeValue(context, com.galnodex.ctl_droid_wrap.R.attr.background);
        binding.layoutBottom.setBackgroundColor(backgroundColor);

        // Modem model
        binding.textSecond.setText(item.modemModel);
        // When hidden, the dots icon is INVISIBLE rather than GONE, so its space is kept.
        binding.imageSecond.setVisibility(item.dotsMenuVisibility ? View.VISIBLE : View.INVISIBLE);

        // Enable/disable card view
        binding.cardView.setEnabled(item.modemInfoEnabled);

        // Secondary button (Reboot)
        binding.secondaryButton.setVisibility(item.rebootModemVisibility ? View.VISIBLE : View.GONE);

        // Primary button (Install/Upgrade)
        boolean hasNmbEligible = item.hadNbmModemEligible;
        // The primary button hides for install type 1, and for type 3 only when the account is
        // eligible for an NBM modem. For example, type 3 without eligibility stays visible as an
        // upgrade button, while type 2 shows as an install button.
        boolean hoodBeHidden = item.installModemType == 1 || (item.installModemType == 3 && hasNmbEligible);
        binding.primaryButton.setVisibility(hoodBeHidden ? View.GONE : View.VISIBLE);

        // Only types 2 and 3 set a label; any other visible type keeps whatever text the button
        // already has.
        if (item.installModemType == 2) {
            binding.primaryButton.setText(context.getString(R.string.install_new_modem));
        } else if (item.installModemType == 3) {
            binding.primaryButton.setText(context.getString(R.string.upgrade_modem));
        }

        // This runs after the reboot visibility above, so available modem data hides the reboot
        // button whatever rebootModemVisibility says. It also gives the primary button the rounded
        // blue background.
        if (item.isGetModemDataAvailable) {
            binding.secondaryButton.setVisibility(View.GONE);
            binding.primaryButton.setBackground(ContextCompat.getDrawable(context, R.drawable.button_blue_cornar_round));
        }

        // Click listeners
        binding.cardView.setOnClickListener(v -> onModemInfoClick(item, v));
        binding.secondaryButton.setOnClickListener(v -> onRebootClick(item, v));
        // A hidden primary button gets no new listener, since it cannot be tapped while GONE.
        if (!hoodBeHidden) {
            binding.primaryButton.setOnClickListener(v -> onInstallClick(item, v));
        }
    }

    private void bindSmartNidItem(MultiSectionCardBinding binding, Equipments item) {
        Context context = binding.getRoot().getContext();

        // Background
        int backgroundColor = alternationIndex % 2 == 0
                ? AppUtils.getThemeAttributeValue(context, R.attr.secondaryBackground)
                : AppUtils.getThemeAttributeValue(context, com.galnodex.ctl_droid_wrap.R.attr.background);
        binding.bodyLayout.setBackgroundColor(backgroundColor);

        // SmartNid data
        String outputName = item.smartNidModelName;
        String outputSubName = item.smartNidSerialNumber;

        // The model name and serial number must not be null, since isEmpty is called on them; an
        // empty value hides its text view.
        if (outputName.isEmpty()) {
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.priceText.setText(item.smartNidModelName);
        }

        if (outputSubName.isEmpty()) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(item.smartNidSerialNumber);
        }

        // Primary button for SmartNid info
        binding.primaryButton.setVisibility(item.isSmartNidModemInfoAvailable ? View.VISIBLE : View.GONE);

        // When no SmartNid info is available, the price text is forced visible and overwritten
        // with an error message, replacing any model name set above, and the serial line hides.
        // The message tells a SmartNid API error apart from info that is simply missing.
        if (item.isSmartNidModemInfoAvailable) {
            binding.primaryButton.setOnClickListener(v -> onSmartNidInfoClick(item, v));
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.VISIBLE);

            String errorMsg = item.hasSmartNidApiError ?
                    context.getString(R.string.details_temp_unavailable) :
                    context.getString(R.string.modem_info_unavailable);
            binding.priceText.setText(errorMsg);
        }
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id returned by getItemViewType, so DataBindingUtil
        // inflates exactly that layout and yields its generated binding class.
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void onBindViewHolder(Equipments item, ViewBinding binding, int position) {
        // Bindings of any other class are left untouched.
        if (binding instanceof LayoutMyservicesEquipmentBinding) {
            bindModemItem((LayoutMyservicesEquipmentBinding) binding, item);
        } else if (binding instanceof CellByomBinding) {
            bindEquipmentHeader((CellByomBinding) binding);
        } else if (binding instanceof MultiSectionCardBinding) {
            bindSmartNidItem((MultiSectionCardBinding) binding, item);
        }
    }

    /**
     * Set the alternation index for row coloring
     */
    public void setAlternationIndex(int index) {
        this.alternationIndex = index;
    }


    public void setEquipment(Equipments equipment) {
        // A null equipment keeps the list that is already shown.
        if (equipment == null) return;
        List<Equipments> equipments = new ArrayList<>();
        equipments.add(equipment);
        submitList(equipments);
    }

    @Override
    public int getItemViewType(int position) {
        Equipments item = getItem(position);
        // Maps the item's list type to a layout: ITEM to the modem row, ITEM_ONE to the SmartNid
        // row and ITEM_INDIVIDUAL to the header row. Any other type throws, so every submitted
        // item must carry one of these three.
        switch (item.viewType) {
            case ITEM:
                return R.layout.layout_myservices_equipment;
            case ITEM_ONE:
                return R.layout.cell_smartnid_equipment;
            case ITEM_INDIVIDUAL:
                return R.layout.cell_byom;
            default:
                throw new IllegalStateException("Unexpected value: " + item.viewType);
        }
    }
    // Click handlers
    private void onHeaderActionClick(View view) {
        listener.onHeaderActionClick();
    }

    private void onModemInfoClick(Equipments item, View view) {
        listener.onModemInfoClick(item);
    }

    private void onRebootClick(Equipments item, View view) {
        listener.onRebootClick(item);
    }

    private void onInstallClick(Equipments item, View view) {
        listener.onInstallClick(item);
    }

    private void onSmartNidInfoClick(Equipments item, View view) {
        listener.onSmartNidInfoClick(item);
    }

    /**
     * Listener interface for Equipments adapter clicks
     */
    public interface EquipmentsListener {
        void onHeaderActionClick();
        void onModemInfoClick(Equipments item);
        void onRebootClick(Equipments item);
        void onSmartNidInfoClick(Equipments item);
        void onInstallClick(Equipments item);
    }

}
