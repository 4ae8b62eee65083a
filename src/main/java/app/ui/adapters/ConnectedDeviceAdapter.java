/*
 * Shows one group of connected devices: a header row at position 0 followed, while expanded, by
 * one row per device. The row count comes from the header object's device count, not from the size
 * of the submitted list. The expanded flag is seeded from that header and written back to it on
 * every toggle. Position 0 always maps to the parent layout and every other position to the child
 * layout; bind picks the header or device binder by binding class. The sort type given at
 * construction decides which icons get a theme tint.
 */
package app.ui.adapters;

import app.databinding.DetailCardBinding;
import app.databinding.DeviceHeaderBinding;
import app.util.AppUtils;
import app.util.MenuUtils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectedDeviceHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class ConnectedDeviceAdapter extends BaseListAdapter2<ValroVoListModel>
        implements View.OnClickListener {
    /**
     * Its parity picks the header background attribute; it is read only when the color is first
     * resolved.
     */
    private int rowIndex;
    private DeviceSortType sortType;
    private ConnectedDeviceHeader header;
    /**
     * Zero means not yet resolved; once set, the same color is reused for every header bind.
     */
    private int cachedBackgroundColor = 0;
    boolean expanded;
    private final ConnectedDeviceListener listener;

    public interface ConnectedDeviceListener {
        void onDeviceClicked(String deviceId);

        void onExpandChanged(ConnectedDeviceHeader header, boolean isExpanded);
    }
    /**
     * With a null header, header stays null and expanded stays false, so getItemCount reports 0
     * until setHeader supplies one.
     */
    public ConnectedDeviceAdapter(ConnectedDeviceHeader header, DeviceSortType sortType, ConnectedDeviceListener listener) {
        super(ValroVoListModel.DIFF_CALLBACK);
        this.listener = listener;
        this.sortType = sortType;
        if (header == null) {
            return;
        }
        this.header = header;
        expanded = header.isExpanded();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return R.layout.cell_connected_device_parent;
        }
        return R.layout.cell_connected_device_child;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void bind(ValroVoListModel item, ViewBinding holder, int position) {
        Log.i("log", "On Bind Called->");
        if (holder instanceof DeviceHeaderBinding) {
            bindHeaderCell((DeviceHeaderBinding) holder, item);
        } else if (holder instanceof DetailCardBinding) {
            bindDeviceCell((DetailCardBinding) holder, item);
        }
    }
    @Override
    public int getItemCount() {
        if (header == null) return 0;
        // Collapsed shows only the header; expanded adds one row per device, so 5 devices give 6
        // rows.
        return expanded ? header.getDeviceCount() + 1 : 1;
    }


    private void bindHeaderCell(DeviceHeaderBinding binding, ValroVoListModel item) {

        Context context = binding.getRoot().getContext();
        binding.getRoot().setBackgroundColor(getCachedBackgroundColor(context));
        // Network connection, device type and device status sorts tint the header icon with the
        // theme icon tint; connection strength clears the filter so the drawable keeps its own
        // colors.
        switch (sortType) {
            case NETWORK_CONNECTION:
            case DEVICE_TYPE:
            case DEVICE_STATUS:
                binding.icon.setColorFilter(AppUtils.getThemeAttributeValue(context, R.attr.colorIconTint));
                break;
            case CONNECTION_STRENGTH:
                binding.icon.clearColorFilter();
                break;
        }
        binding.title.setText(item.getHeaderTitle());
        binding.frequency.setText(item.getHeaderFrequency());
        int iconResId = MenuUtils.getDrawableId(context, item.getHeaderIcon());
        if(iconResId != 0){
            binding.icon.setImageResource(iconResId);
        }
        // Update chevron direction based on current expanded state
        binding.expandIcon.setRotation(this.expanded ? 180f : 0f);
        // Handle header click to toggle expand/collapse
        binding.headerLayout.setOnClickListener(this);
    }

    private void bindDeviceCell(DetailCardBinding binding, ValroVoListModel item) {
        Context context = binding.getRoot().getContext();
        int iconResId = MenuUtils.getDrawableId(context, item.getIconBlueCircle());
        if(iconResId != 0){
            binding.iconStart.setImageResource(iconResId);
        }
        binding.recyclerTitle.setText(item.getDeviceTitle());
        binding.rightTextView.setText(item.getSubTitle());
        int networkIconResId = MenuUtils.getDrawableId(context, item.getIconSubtitle());
        // A zero id means no drawable matched the subtitle icon name; iconEnd and view are then
        // hidden together, and shown together otherwise, so a recycled row does not keep an
        // earlier state.
        if(networkIconResId == 0){
            binding.iconEnd.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        } else{
            binding.iconEnd.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.iconEnd.setImageResource(networkIconResId);
        }
        // Visibility is set in both branches, so a recycled row drops the paused label once the
        // status is no longer PAUSED.
        if(item.getDeviceStatus() == DeviceStatus.PAUSED){
            binding.recyclerViews.setVisibility(View.VISIBLE); // Always show Paused label when status is PAUSED
        }else{
            binding.recyclerViews.setVisibility(View.GONE);
        }

        // Handle value text visibility - show only if subTitle is not empty
        if (!item.getSubTitle().isEmpty()) {
            binding.rightTextView.setVisibility(View.VISIBLE);
        } else {
            binding.rightTextView.setVisibility(View.GONE);
        }
        
        // Handle label text visibility - show only if frequency is not empty
        if (!item.getFrequency().isEmpty()) {
            binding.rightTitle.setVisibility(View.VISIBLE);
            // Wraps the frequency in parentheses after a space, so a frequency of 5 becomes "
            // (5)".
            binding.rightTitle.setText(" (" + item.getFrequency() + ")");
        } else {
            binding.rightTitle.setVisibility(View.GONE);
        }
        // Each bind installs a fresh lambda that captures this row's item, so a recycled view
        // reports the device it currently shows.
        binding.rootLayout.setOnClickListener(v -> onDeviceClicked(item, v));

        // The device icon uses a different tint attribute from the header. Here only the
        // device-type sort clears the tint, while in the header it is the connection-strength
        // sort.
        switch (sortType) {
           case NETWORK_CONNECTION:
           case DEVICE_STATUS:
           case CONNECTION_STRENGTH:
                binding.iconStart.setColorFilter(AppUtils.getThemeAttributeValue(context, R.attr.colorIconTintVariantOne));
                break;

            case DEVICE_TYPE:
               binding.iconStart.clearColorFilter();
               break;
        }
    }

    /**
     * Even rowIndex uses the secondary background attribute and odd uses the plain background, so
     * rowIndex 3 gives background. A resolved value of 0 cannot be told apart from "not cached"
     * and is resolved again on the next call. Once a non-zero color is cached, later setRowIndex
     * calls do not change it.
     */
    private int getCachedBackgroundColor(Context context) {
        if (cachedBackgroundColor != 0) return cachedBackgroundColor;
        int attr = rowIndex % 2 == 0 ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(context, attr);
        return cachedBackgroundColor;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
    /**
     * Null is ignored, keeping the previous header and flag. A new header resets the expanded flag
     * from its own state, and no change notification is sent here.
     */
    public void setHeader(ConnectedDeviceHeader header) {
        if (header == null) return;
        this.header = header;
        this.expanded = header.isExpanded();
    }

    private void onDeviceClicked(ValroVoListModel item, View view) {
        if(listener != null) {
            listener.onDeviceClicked(item.getDeviceID());
        }
    }

    @Override
    public void onClick(View v) {
        // Expects a non-null header; clicks are wired only from bindHeaderCell. The new state goes
        // to the flag, so getItemCount changes, and to the header, which the constructor and
        // setHeader read back. Expanding a header with 3 devices inserts positions 1 to 3, and
        // collapsing removes them.
        boolean isExpanded = !expanded;
        expanded = isExpanded;
        header.setExpanded(isExpanded);
        if (listener != null) {
            listener.onExpandChanged(header, isExpanded);
        }
        if (isExpanded){
            notifyItemRangeInserted(1, header.getDeviceCount());
        } else {
            notifyItemRangeRemoved(1, header.getDeviceCount());
        }
        // Re-binds the header so the chevron rotation matches the new state.
        notifyItemChanged(0);
    }
}
