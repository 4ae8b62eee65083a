/*
 * Shows the connected-device section as a header card plus a status row, driven by a
 * ConnectedDeviceUiDataWrapper. setConnectedDeviceData keeps the wrapper and submits its list.
 * getItemViewType returns layout ids that createBinding inflates, and bindItem chooses a binder by
 * binding class. The status row reads the device count and sort type from the stored wrapper, so
 * the wrapper must be set before binding. Clicks go to ValroVoListener: the primary button to
 * onHeaderAction and the footer text to onItemAction.
 */
package app.ui.adapters;

import app.databinding.CellByomBinding;
import app.databinding.ItemStatusBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.ConnectedDeviceUiDataWrapper;

import app.ui.base.BaseListAdapter2;

public class ValroVoListAdapter extends BaseListAdapter2<ValroVoListModel> {

    /**
     * Zero means no colour has been resolved yet. The first colour found is then reused for every
     * row.
     */
    private int cachedBackgroundColor = 0;
    private int colorIndex;
    /**
     * Set only through setConnectedDeviceData. A null argument there leaves this field unchanged.
     */
    private ConnectedDeviceUiDataWrapper connectedDeviceData;
    private final ValroVoListener listener;

    public interface ValroVoListener {
        void onHeaderAction();
        void onItemAction(View actionView);
    }

    public ValroVoListAdapter(ValroVoListAdapter.ValroVoListener listener) {
        super(ValroVoListModel.DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Fills both the nested itemBinding and the outer views with the connected device title, icon
     * and accessibility descriptions. Only the primary button is shown; the secondary button is
     * hidden.
     */
    private void bindHeaderHolder(CellByomBinding viewBinding) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.layoutRoot.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));

        viewBinding.itemBinding.setTitle( context.getString(R.string.connected_device));
        viewBinding.itemBinding.textViewLabel.setContentDescription(context.getString(R.string.contDescConnectedDevicesSectionTitle));
        viewBinding.itemBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context , R.drawable.ic_sw_device_group));


        viewBinding.imageViewIcon.setContentDescription(context.getString(R.string.connected_device));
        viewBinding.imageViewIcon.setImageResource(R.drawable.ic_sw_device_group);

        viewBinding.textViewLabel.setText(R.string.txt_details_unavailable);
        viewBinding.textViewLabel.setContentDescription(context.getString(R.string.contDescConnectedDevicesDescription));

        viewBinding.buttonPrimary.setVisibility(View.VISIBLE);
        viewBinding.buttonPrimary.setContentDescription(context.getString(R.string.contDescConnectedDevicesLearnMore));
        viewBinding.buttonSecondary.setVisibility(View.GONE);

        viewBinding.buttonPrimary.setOnClickListener(this::onHeaderClicked);
    }
    /**
     * Uses the same one-time cache as the other adapter. An even index selects secondaryBackground
     * and an odd index selects background, but only on the first lookup.
     */
    private int resolveBackgroundColor(Context context, int position) {
        if (cachedBackgroundColor != 0) {
            return cachedBackgroundColor;
        }

        int colorAttr = (position % 2 == 0)
                ? R.attr.secondaryBackground
                : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getColorFromAttr(context, colorAttr);
        return cachedBackgroundColor;
    }
    private void bindItemHolder(ItemStatusBinding viewBinding, ValroVoListModel data) {
        Context context = viewBinding.getRoot().getContext();
        viewBinding.rootLayout.setBackgroundColor(resolveBackgroundColor(context ,colorIndex));

        // A non-empty error message switches the row to error mode. The group content is hidden,
        // the message is shown as the subtitle, and the title appears without a count.
        // getErrorMessage must not return null here.
        if(!data.getErrorMessage().isEmpty()){
            viewBinding.groupContent.setVisibility(View.GONE);
            viewBinding.subtitleText.setVisibility(View.VISIBLE);
            viewBinding.subtitleText.setText(data.getErrorMessage());
            viewBinding.titleText.setText(context.getString(R.string.connected_device));
            // Only an exact match to the modem-unreachable text gets the warning icon. Any other
            // message keeps the device group icon.
            if(data.getErrorMessage().equals("We're temporarily unable to reach your modem to get this information.\n\nCheck if the modem is powered on, then try reloading this screen.")){
                viewBinding.iconImage.setImageResource(R.drawable.ic_warning);
            }else {
                viewBinding.iconImage.setImageResource(R.drawable.ic_sw_device_group);

            }

        } else {
            viewBinding.iconImage.setImageResource(R.drawable.ic_sw_device_group);
            viewBinding.groupContent.setVisibility(View.VISIBLE);
            viewBinding.subtitleText.setVisibility(View.GONE);
            // In normal mode the count follows the title in brackets, so 5 devices produces the
            // title followed by " (5)".
            String header = String.format("%s (%s)",
                    context.getString(R.string.connected_device),
                    connectedDeviceData.numberOfConnectedDevice);
            viewBinding.titleText.setText(header);
            // The detail line shows the name of the wrapper's current sort type.
            viewBinding.detailText.setText(connectedDeviceData.sortType.getName());
        }
        viewBinding.footerText.setOnClickListener(v -> onItemClicked(viewBinding, v));
    }

    private void onHeaderClicked(View viewBinding) {
        if (listener != null) {
            listener.onHeaderAction();
        }
    }

    /**
     * The footer view itself, not the clicked view argument, is handed to onItemAction.
     */
    private void onItemClicked(ItemStatusBinding viewBinding, View v) {
        listener.onItemAction(viewBinding.footerText);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return DataBindingUtil.inflate(layoutInflater, viewType, viewGroup, false);
    }

    @Override
    public void bindItem(ValroVoListModel item, androidx.viewbinding.ViewBinding viewBinding, int viewType) {
        // Any other binding class is left unbound.
        if (viewBinding instanceof ItemStatusBinding) {
            // ItemMainHolder
            ItemStatusBinding statusBinding = (ItemStatusBinding) viewBinding;
            bindItemHolder(statusBinding, item);
        } else if (viewBinding instanceof CellByomBinding) {
            // ItemHeaderHolder
            CellByomBinding headerBinding = (CellByomBinding) viewBinding;
            bindHeaderHolder(headerBinding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ValroVoListModel item = getItem(position);
        // Only HEADER and ITEM_INDIVIDUAL are accepted; any other view type throws
        // IllegalStateException.
        switch (item.getViewTypeNew()) {
            case HEADER:
                return R.layout.cell_connected_device_card_header;

            case ITEM_INDIVIDUAL:
                return R.layout.cell_byom;

            default:
                throw new IllegalStateException("Unexpected value: " + item.getViewTypeNew());
        }
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /**
     * The wrapper's list is submitted as is, without a copy.
     */
    public void setConnectedDeviceData(ConnectedDeviceUiDataWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        connectedDeviceData = wrapper;
        submitList(wrapper.mListConnectedDevices);
    }
}
