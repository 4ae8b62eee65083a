/*
 * State holders for a services screen: a secure group state with its data, enabled flag and count,
 * and a default state whose mode starts at 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.SecureGroupUiDataWrapper;

abstract public class ServiceUiState {

    static public class SecureGroupUiState extends ServiceUiState {
        SecureGroupUiDataWrapper groupData;
        boolean enabled;
        int count;
    }

    static public class DefaultUiState extends ServiceUiState {
        int mode = 1;
        boolean visible;
    }
}
