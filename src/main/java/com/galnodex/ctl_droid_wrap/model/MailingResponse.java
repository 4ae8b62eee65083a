/*
 * Holds mailing-address lookup data (state lists, street types, street directions, unit types) and
 * turns it into SelectItem choices. Each getter builds a new list or map on every call, labelling
 * MailingCommonData entries by their visible name and plain strings by themselves. The map
 * versions are keyed by each entry's code and keep source order.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import items.SelectItem;

public class MailingResponse {


    ArrayList<MailingCommonData> stateENSList = new ArrayList<>();
    ArrayList<MailingCommonData> stateCRISList = new ArrayList<>();
    ArrayList<MailingCommonData> streetType = new ArrayList<>();
    ArrayList<String> streetDirection = new ArrayList<>();
    ArrayList<String> unitType = new ArrayList<>();

    /**
     * Same as getStateENSList, but skips entries whose lowercased name contains "zip", so a name
     * such as "Zip Code" is dropped.
     */
    public LinkedHashMap<String, SelectItem<?>> getPOBoxStateENSList() {
        LinkedHashMap<String, SelectItem<?>> map = new LinkedHashMap<>();
        for (MailingCommonData data : stateENSList) {
            if (!data.getName().toLowerCase().contains("zip")) {
                SelectItem<MailingCommonData> selectItem = new SelectItem<>(data.getVisibleName(), data);
                // A repeated code replaces the earlier value but keeps the key's first position,
                // because LinkedHashMap keeps insertion order on re-put.
                map.put(data.getCode(), selectItem);
            }
        }

        return map;
    }

    /**
     * Returns a list rather than a map, so entries with duplicate codes stay separate.
     */
    public ArrayList<SelectItem<?>> getStateCRISList() {
        ArrayList<SelectItem<?>> list = new ArrayList<>();
        for (MailingCommonData data : stateCRISList) {
            list.add(new SelectItem<>(data.getVisibleName(), data));
        }

        return list;
    }

    public LinkedHashMap<String, SelectItem<?>> getStateENSList() {
        LinkedHashMap<String, SelectItem<?>> map = new LinkedHashMap<>();
        for (MailingCommonData data : stateENSList) {
            SelectItem<MailingCommonData> selectItem = new SelectItem<>(data.getVisibleName(), data);
            map.put(data.getCode(), selectItem);
        }

        return map;
    }

    public ArrayList<SelectItem<?>> getStreetDirection() {
        ArrayList<SelectItem<?>> list = new ArrayList<>();
        for (String data : streetDirection) {
            // Each string serves as both the label and the value.
            list.add(new SelectItem<>(data, data));
        }

        return list;
    }

    public LinkedHashMap<String, SelectItem<?>> getStreetType() {
        LinkedHashMap<String, SelectItem<?>> map = new LinkedHashMap<>();
        for (MailingCommonData data : streetType) {
            SelectItem<MailingCommonData> selectItem = new SelectItem<>(data.getVisibleName(), data);
            map.put(data.getCode(), selectItem);
        }

        return map;
    }

    public ArrayList<SelectItem<?>> getUnitType() {
        ArrayList<SelectItem<?>> list = new ArrayList<>();
        for (String data : unitType) {
            list.add(new SelectItem<>(data, data));
        }

        return list;
    }
}
