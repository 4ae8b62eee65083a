/*
 * Shows one return-equipment item as a row whose action button reports the item to the listener.
 * submitEquipment replaces the list with that single item, and setStripe chooses which of two
 * theme backgrounds bindItem applies. With a null listener, the button does nothing.
 */
package app.adapter;

import app.databinding.ItemClosedAccountReturnEquipmentBinding;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ReturnEquipment;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class ReturnEquipmentAdapter extends BaseListAdapter2<ReturnEquipment> {

    private final ReturnEquipmentListener listener;
    private int stripe;

    public ReturnEquipmentAdapter(ReturnEquipmentListener listener) {
        super(ReturnEquipment.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return ItemClosedAccountReturnEquipmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(ReturnEquipment item, ViewBinding binding, int position) {
        // The unchecked cast holds because createBinding always inflates this layout.
        ItemClosedAccountReturnEquipmentBinding dataBinding = (ItemClosedAccountReturnEquipmentBinding) binding;

        // Even stripe values, including the default 0, use the background attribute; odd values
        // use secondaryBackground.
        if (stripe % 2 == 0) {
            dataBinding.constraintLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background));
        } else {
            dataBinding.constraintLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(binding.getRoot().getContext(), R.attr.secondaryBackground));
        }
        dataBinding.actionButton.setOnClickListener(v -> onEquipmentClick(item, v));
    }

    private void onEquipmentClick(ReturnEquipment equipment, View v) {
        if (listener != null) {
            listener.onEquipmentSelected(equipment);
        }
    }

    public void setStripe(int stripe) {
        this.stripe = stripe;
    }

    /**
     * Wraps the item in a one-element list; unlike the internet-support adapters, a null item is
     * not filtered out and becomes the list's only element.
     */
    public void submitEquipment(ReturnEquipment returnEquipment) {
        List<ReturnEquipment> list = new ArrayList<>();
        list.add(returnEquipment);
        submitList(list);
    }

    public interface ReturnEquipmentListener {
        void onEquipmentSelected(ReturnEquipment equipment);
    }
}
