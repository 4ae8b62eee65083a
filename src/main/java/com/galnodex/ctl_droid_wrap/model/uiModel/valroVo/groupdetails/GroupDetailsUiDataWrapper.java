/*
 * Holds two public pause flags, both false until a caller sets them.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groupdetails;

public class GroupDetailsUiDataWrapper {
    public boolean profilesPauseState = false;
    public boolean serverPauseState;
}
