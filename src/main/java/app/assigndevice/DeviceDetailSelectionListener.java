package app.assigndevice;

import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailFragment;

/**
 * Implemented by the generated fragment component to inject ManageAssignDeviceFromDeviceDetailFragment.
 */
public interface DeviceDetailSelectionListener {
    /**
     * Performs the injection of the given fragment, whatever the name suggests.
     */
    void onDeviceSelected(ManageAssignDeviceFromDeviceDetailFragment fragment);
}
