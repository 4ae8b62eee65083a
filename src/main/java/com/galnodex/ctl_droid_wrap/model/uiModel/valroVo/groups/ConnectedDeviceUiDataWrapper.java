/*
 * Bundles a connected-device list with its count, an API success flag, a flag named hasAssia, a
 * view type, and a sort order that defaults to NETWORK_CONNECTION. The list and view type start
 * null.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoListModel;

import app.ui.ListItemType;

import java.util.List;

public class ConnectedDeviceUiDataWrapper {

    public boolean hasAssia = false;
    public boolean isAPISuccess = false;
    public int numberOfConnectedDevice = 0;
    public List<ValroVoListModel> mListConnectedDevices;
    public ListItemType mViewType;
    public DeviceSortType sortType = DeviceSortType.NETWORK_CONNECTION;
}
