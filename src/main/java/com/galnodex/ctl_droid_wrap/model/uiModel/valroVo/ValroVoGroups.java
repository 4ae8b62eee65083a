/*
 * Represents one device group as a RecyclerView row: id, name, protection level, pause flags, a
 * map of assigned devices and a row view type. equals and the DiffUtil callback decide how the
 * list redraws, and the nested comparator orders groups by name. Every read of the name inside the
 * class goes through getName, which returns "Unknown" in place of null.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.ListItemType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ValroVoGroups {
    private String id ="";
    private String name ="";
    private String protectionLevel="";
    private boolean paused = false;
    /**
     * Only setNumberOfDevices writes this field, and only equals and hashCode read it.
     * getNumberOfDevices returns the map's size instead.
     */
    private int numberOfDevices = 0;
    private Map<String,Devices> appDevicesList = new HashMap<>();
    public boolean allProfilesPause=false;
    public ListItemType mViewType = ListItemType.ITEM;

    public ValroVoGroups() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValroVoGroups sd = (ValroVoGroups) o;

        // Compares through getName, so a group whose name is null equals a group named "Unknown".
        // The protection level, device map and view type are not compared.
        return !(paused != sd.paused || numberOfDevices != sd.numberOfDevices ||
                !id.equals(sd.id) || !getName().equals(sd.getName()) || allProfilesPause != sd.allProfilesPause);
    }
    public static final DiffUtil.ItemCallback<ValroVoGroups> DIFF_CALLBACK = new DiffUtil.ItemCallback<ValroVoGroups>() {
        @Override
        public boolean areItemsTheSame(@NonNull ValroVoGroups oldItem, @NonNull ValroVoGroups newItem) {
            // Every pair counts as the same item, so DiffUtil never reports a group as removed and
            // reinserted. Differences appear only through areContentsTheSame, which uses equals.
            return true;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ValroVoGroups oldItem, @NonNull ValroVoGroups newItem) {
            return oldItem.equals(newItem);
        }
    };


    public List<Devices> getAppDevicesList() {
        // Copies the map values into a new list and sorts it by the devices' natural order, which
        // requires Devices to be Comparable. The map itself is not changed.
        List<Devices> appDevices = new ArrayList<>(appDevicesList.values()) ;
        if(appDevices.size() > 0)
        {
            Collections.sort(appDevices);
        }
        return appDevices;
    }

    public Map<String, Devices> getAssignedDeviceMap() {
        return appDevicesList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        if(name == null) {
            return "Unknown";
        }
        return name;
    }

    public int getNumberOfDevices() {
        // Derived from the map. For a map holding three devices this returns 3, whatever value
        // setNumberOfDevices stored.
        return appDevicesList.size();
    }

    public String getProtectionLevel() {
        return protectionLevel;
    }

    public ListItemType getViewType() {
        return mViewType;
    }

    @Override
    public int hashCode() {
        // Hashes getName(), so a null name hashes the same as "Unknown".
        return Objects.hash(id,getName(),protectionLevel,paused,numberOfDevices,allProfilesPause);
    }

    public boolean isAllProfilesPause() {
        return allProfilesPause;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setAllProfilesPause(boolean allProfilesPause) {
        this.allProfilesPause = allProfilesPause;
    }

    public void setAppDevicesList(Map<String, Devices> appDevicesList) {
        this.appDevicesList = appDevicesList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setProtectionLevel(String protectionLevel) {
        this.protectionLevel = protectionLevel;
    }

    public void setViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }

    public static class ValroVoGroupsSortByName implements Comparator<ValroVoGroups> {
        // Sorting in ascending order
        public int compare (ValroVoGroups a, ValroVoGroups b){
            // Uses case-sensitive String.compareTo on getName. "Zoo" sorts before "attic", and a
            // null name sorts as "Unknown".
            return a.getName().compareTo(b.getName());
        }
    }

}
