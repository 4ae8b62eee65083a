/*
 * Builds the cells of a group's assigned-device list: a header with the device count, one card per
 * device, an empty-state cell and a footer button. getItemViewType turns each item's viewTypes
 * into a layout resource id. createBinding inflates that id directly, and bindViewHolder picks a
 * bind method from the class of the binding it gets. Clicks on the footer button and on device
 * cards go to the listener, if one was given.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.CardLayoutBinding;
import app.databinding.CellGroupDevicesEmptyBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.ServiceCardBinding;
import app.util.AppUtils;
import app.util.MenuUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectionStrength;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.AssignedDevice;

import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import app.ui.base.BaseListAdapter2;

/**
 * Adapter for the header, device, empty and footer cells of the devices assigned to a group.
 */

public class AssignedDevicesAdapter extends BaseListAdapter2<AssignedDevice> {

  /**
   * May be null; every click handler checks it, so clicks are ignored when no listener was given.
   */
  private final AssignedDeviceListener listener;

  protected AssignedDevicesAdapter(DiffUtil.ItemCallback<AssignedDevice> diffCallback,
      AssignedDeviceListener listener) {
    super(diffCallback);
    this.listener = listener;
  }

  @Override
  public ViewBinding createBinding(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // viewType is the layout resource id from getItemViewType, so it can be inflated as is;
    // attachToParent is false because RecyclerView attaches item views itself.
    return DataBindingUtil.inflate(inflater, viewType, parent, false);
  }

  @Override
  public void bindViewHolder(AssignedDevice item, ViewBinding viewBinding, int position) {
    // Dispatches on the generated binding type; a binding of any other type is left unbound.
    if (viewBinding instanceof ServiceCardBinding) {
      bindHeader((ServiceCardBinding) viewBinding, item);
    } else if (viewBinding instanceof ButtonPairBinding) {
      bindFooter((ButtonPairBinding) viewBinding);
    } else if (viewBinding instanceof CellGroupDevicesEmptyBinding) {
      bindEmptyCell((CellGroupDevicesEmptyBinding) viewBinding);
    } else if (viewBinding instanceof CardLayoutBinding) {
      bindDeviceItem((CardLayoutBinding) viewBinding, item, position);
    }
  }

  private void bindEmptyCell(CellGroupDevicesEmptyBinding binding) {
    // an empty cell. Do not bind data.
  }

  private void bindFooter(ButtonPairBinding binding) {
    Context context = binding.getRoot().getContext();
    // The button text comes from a string resource, so the footer needs no data from its item.
    final String manageButtonText = context.getString(R.string.manage_assigned_devices);
    binding.setPrimaryText(manageButtonText);
    binding.primaryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onManageClick();
        }
      }
    });
  }

  private void bindHeader(ServiceCardBinding binding, AssignedDevice item) {
    Context context = binding.getRoot().getContext();
    // The count is passed as a string argument, so a group with 3 devices formats the resource
    // with "3".
    String text = context.getString(R.string.assigned_devices_formatter,
        String.valueOf(item.noOfDevices));
    binding.setDescription(text);

    int iconId = R.drawable.ic_assigned_devices;
    binding.setIcon(ContextCompat.getDrawable(context, iconId));
  }

  private void bindDeviceItem(CardLayoutBinding binding, final AssignedDevice device,
      int position) {

    Context context = binding.getRoot().getContext();
    DeviceTypeWithIcon deviceTypeWithIcon = device.deviceType;
    ConnectionStrength strength = device.strength;

    // A drawable id of 0 is treated as not found, and the end icon keeps whatever image it already
    // shows.
    int strengthIcon = MenuUtils.getDrawableId(context, strength.getIcon());
    if (strengthIcon != 0) {
      binding.iconEnd.setImageResource(strengthIcon);
    }

    int deviceIcon = MenuUtils.getDrawableId(context, deviceTypeWithIcon.getIcon());
    if (deviceIcon != 0) {
      binding.iconStart.setImageResource(deviceIcon);
      // The start icon is tinted only when a device drawable was found.
      int tintColor = AppUtils.getThemeAttributeValue(context, R.attr.colorIconTintVariantOne);
      binding.iconStart.setColorFilter(tintColor);
    }

    final String deviceName;
    // A null or empty name falls back to the "unknown" string, so the subtitle never shows blank.
    if (device.deviceName == null || device.deviceName.isEmpty()) {
      deviceName = context.getString(R.string.unknown);
    } else {
      deviceName = device.deviceName;
    }
    binding.subtitleText.setText(deviceName);

    if (device.isOffline) {
      // INVISIBLE rather than GONE keeps the right container's space, so the row layout does not
      // shift for offline devices.
      binding.rightContainer.setVisibility(View.INVISIBLE);
      binding.footerText.setVisibility(View.VISIBLE);
      binding.titleText.setVisibility(View.GONE);
    } else {
      binding.rightContainer.setVisibility(View.VISIBLE);
      binding.footerText.setVisibility(View.GONE);
      binding.titleText.setVisibility(View.VISIBLE);
      // The strength name is shown only for online devices; offline devices show footerText
      // instead.
      binding.titleText.setText(strength.getName());
    }

    // The caption shows when either the whole profile or this single device is paused.
    if (device.isProfilePause || device.isDevicePaused) {
      binding.captionText.setVisibility(View.VISIBLE);
    } else {
      binding.captionText.setVisibility(View.GONE);
    }

    binding.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The device is captured as a final parameter, so a click reports that row's id and
          // offline flag.
          listener.onDeviceClick(device.deviceId, device.isOffline);
        }
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    AssignedDevice item = (getItem(position));

    // The returned values are layout ids, which createBinding inflates; any other viewTypes value
    // throws.
    switch (item.viewTypes) {
      case HEADER:
        return R.layout.cell_icon_header_variant;
      case FOOTER:
        return R.layout.cell_action_button_footer;
      case EMPTY:
        return R.layout.cell_group_devices_empty;
      case ITEM:
        return R.layout.cell_group_device;
      default:
        throw new IllegalStateException("Unexpected value: " + item.viewTypes);
    }
  }

  /**
   * The adapter calls these methods only when a listener was passed to its constructor.
   */
  public interface AssignedDeviceListener {
    /**
     * Called when the footer button is clicked.
     */
    void onManageClick();

    /**
     * Called when a device cell is clicked.
     *
     * @param deviceId  id of the clicked device
     * @param isOffline whether the device is offline.
     */
    void onDeviceClick(String deviceId, boolean isOffline);
  }
}
