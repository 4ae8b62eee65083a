/*
 * Adds a policy id to the inherited network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;

import java.util.List;

public class DeletePolicyResponse extends CommonNetworkApiAttributes {
    /**
     * Public and unannotated, so Gson binds it by its field name.
     */
    public String policyId;
    private List<ScheduleUiData> mScheduleUiDataList;
}
