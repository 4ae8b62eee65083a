/*
 * Holds the list of DotNetEmail rows handed to the UI.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import java.util.List;

public class DotNetEmailUiDataWrapper {

    public List<DotNetEmail> mDotNetEmailList;

}
