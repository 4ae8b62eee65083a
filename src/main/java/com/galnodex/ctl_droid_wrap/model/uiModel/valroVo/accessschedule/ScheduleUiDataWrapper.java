/*
 * Groups the schedules of one group under its id and name. All three fields start null, and the
 * setter stores the list that the getter returns as the same reference.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule;

import java.util.List;

public class ScheduleUiDataWrapper {
    private List<ScheduleUiData> mScheduleUiDataList;
    private String mGroupId;
    private String mGroupName;

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }


    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public List<ScheduleUiData> getScheduleUiDataList() {
        return mScheduleUiDataList;
    }

    public void setScheduleUiDataList(List<ScheduleUiData> scheduleUiDataList) {
        mScheduleUiDataList = scheduleUiDataList;
    }
}
