/*
 * Binds a mixed list of header rows and device rows and tracks which devices are checked.
 * getItemViewType gives each item's view type, which onCreateBinding uses as the layout id when it
 * picks a binding. onBindViewHolder fills either a header row (title, icon, optional error) or a
 * device row (name, offline label, checkbox). Tapping a device's checkbox image flips its entry in
 * a map keyed by device id and reports the whole map. setSelectedDevices replaces that map and
 * rebinds every row.
 */
package app.devices;

import app.databinding.CellDeviceAssignParentBinding;
import app.databinding.DeviceAssignChildBinding;

import app.util.MenuUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.AssignDeviceListModel;

import androidx.viewbinding.ViewBinding;
import adapters.BaseListAdapter;

import java.util.HashMap;

public class DeviceAssignAdapter extends BaseListAdapter<AssignDeviceListModel> {
    /**
     * Taken from the parent in onCreateBinding and used by bindHeaderCell to look up the header
     * icon.
     */
    private Context context;
    /**
     * Maps a device id to its checked state. It is null until set or first toggled, and an id
     * missing from it counts as unchecked.
     */
    private HashMap<String, Boolean> selectedDevices;
    /**
     * May be null, so it is checked before each call.
     */
    private final SelectionChangeListener listener;

    public DeviceAssignAdapter(SelectionChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewBinding onCreateBinding(@NonNull ViewGroup parent, int layoutId) {
        context = parent.getContext();

        // Any layout id other than these two throws, so every item's view type must be one of
        // them.
        switch (layoutId) {
            case R.layout.cell_device_assign_child:
                return DeviceAssignChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            case R.layout.cell_device_assign_parent:
                return CellDeviceAssignParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            default:
                throw new IllegalStateException("Unexpected value: " + layoutId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AssignDeviceListModel assignDeviceListModel, ViewBinding itemBinding, int position) {
        // The two checks are independent, and a binding matching neither is left untouched.
        if (itemBinding instanceof CellDeviceAssignParentBinding) {
            bindHeaderCell((CellDeviceAssignParentBinding) itemBinding, assignDeviceListModel);
        }
        if (itemBinding instanceof DeviceAssignChildBinding) {
            bindDeviceChild((DeviceAssignChildBinding) itemBinding, assignDeviceListModel);
        }
    }

    private void bindHeaderCell(CellDeviceAssignParentBinding binding, AssignDeviceListModel assignDeviceListModel) {
        binding.subtitleText.setText(assignDeviceListModel.getHeaderTitle());

        int iconId = MenuUtils.getDrawableId(context, assignDeviceListModel.getHeaderIcon());
        // When the lookup returns 0, setImageResource is not called and the icon keeps the image
        // it already had.
        if (iconId != 0) binding.icon.setImageResource(iconId);

        // The error line appears only for a non-null, non-empty message, and otherwise takes no
        // space.
        if(assignDeviceListModel.getErrorMessage()!=null&&!assignDeviceListModel.getErrorMessage().isEmpty()){
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(assignDeviceListModel.getErrorMessage());
        } else{
            binding.titleText.setVisibility(View.GONE);
        }
    }

    private void bindDeviceChild(DeviceAssignChildBinding binding, AssignDeviceListModel assignDeviceListModel) {
        binding.titleText.setText(assignDeviceListModel.getDevices().getDeviceName());

        updateCheckbox(assignDeviceListModel, binding.imageView);

        binding.subtitleText.setVisibility(assignDeviceListModel.getDevices().isOffline() ? View.VISIBLE : View.GONE);

        // Set again on each bind, so a recycled row toggles the item it currently shows.
        binding.imageView.setOnClickListener(v -> toggleDeviceSelection(assignDeviceListModel, binding, v));

    }

    private void toggleDeviceSelection(AssignDeviceListModel assignDeviceListModel, DeviceAssignChildBinding binding, View v) {
        String deviceId = assignDeviceListModel.getDevices().getDeviceId();

        // A map that was never set is created here, and a missing entry counts as unselected.
        if (selectedDevices == null) selectedDevices = new HashMap<>();
        // For example, a missing entry reads as false and is stored as true, and a stored true
        // becomes false.
        boolean isSelected = Boolean.TRUE.equals(selectedDevices.get(deviceId));
        selectedDevices.put(deviceId, !isSelected);

        // Only this checkbox is redrawn, and the adapter is not notified of any change.
        updateCheckbox(assignDeviceListModel, binding.imageView);

        if (listener != null) {
            // The listener gets the adapter's own map, so later toggles change what it holds.
            listener.onSelectionChanged(selectedDevices);
        }
    }

    private void updateCheckbox(AssignDeviceListModel assignDeviceListModel, ImageView checkbox) {
        String deviceId = assignDeviceListModel.getDevices().getDeviceId();

        boolean isSelected = selectedDevices != null &&
                selectedDevices.containsKey(deviceId) &&
                selectedDevices.get(deviceId).booleanValue();

        checkbox.setImageResource(isSelected ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_un_check);
    }

    /**
     * Returns the live map, or null if nothing was set or toggled yet.
     */
    public HashMap<String, Boolean> getSelectedDevices() {
        return selectedDevices;
    }

    public void setSelectedDevices(HashMap<String, Boolean> selectedDevices) {
        // The given map is kept by reference, so toggles write into the caller's map, and
        // notifyDataSetChanged redraws every checkbox from it.
        this.selectedDevices = selectedDevices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public interface SelectionChangeListener {
        void onSelectionChanged(HashMap<String, Boolean> selectedDevices);
    }
}
