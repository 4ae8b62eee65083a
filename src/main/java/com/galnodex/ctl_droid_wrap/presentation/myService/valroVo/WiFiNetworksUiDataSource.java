/*
 * Produces Wi-Fi network list data; WiFiNetworksUiDataSourceImpl returns null when no list
 * applies.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WiFiNetworksUiDataWrapper;

public interface WiFiNetworksUiDataSource {
    WiFiNetworksUiDataWrapper buildNetworksUiData();
}
