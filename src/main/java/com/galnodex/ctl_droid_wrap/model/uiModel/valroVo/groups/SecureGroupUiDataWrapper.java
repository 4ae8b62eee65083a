/*
 * Bundles a list of groups with its count and a view type that starts null. It also holds two
 * pause flags: one for all profiles paused and one for any profile paused.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVoGroups;

import app.ui.ListItemType;

import java.util.List;

public class SecureGroupUiDataWrapper {
    public boolean allProfilesPause = false;
    public boolean isAnyOneProfilePause = false;
    public List<ValroVoGroups> mListValroVoGroups;
    public ListItemType mViewType;
    public int numberOfGroups = 0;
}
