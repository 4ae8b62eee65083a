/*
 * Holds a group's id, name, pause state, and whether it has assigned devices, for a RecyclerView
 * list that diffs through DIFF_CALLBACK. In that callback, every pair counts as the same item and
 * content is compared with equals.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import java.util.Objects;

public class GroupInformation {

    public String groupId = "";
    public String name = "";
    public boolean pause = false;
    public boolean hasAssignedDevices = false;

    public static final ItemCallback<GroupInformation> DIFF_CALLBACK =
            new ItemCallback<GroupInformation>() {
                @Override
                public boolean areItemsTheSame(@NonNull GroupInformation first, @NonNull GroupInformation second) {
                    return true;
                }

                @Override
                public boolean areContentsTheSame(@NonNull GroupInformation first, @NonNull GroupInformation second) {
                    return first.equals(second);
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupInformation groupInformation = (GroupInformation) o;
        // groupId is left out of equals and hashCode, so two groups that differ only by id compare
        // equal. A rename, a pause toggle or a change in hasAssignedDevices makes them differ.
        return
                !name.equals(groupInformation.name)
                        || pause != groupInformation.pause
                        || hasAssignedDevices != groupInformation.hasAssignedDevices
                        ? false : true;
    }


    @Override
    public int hashCode() {
        return Objects.hash(name, pause, hasAssignedDevices);
    }


}
