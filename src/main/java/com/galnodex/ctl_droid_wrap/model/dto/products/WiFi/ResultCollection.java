/*
 * One entry of the operation reply: the CollectionName tells which radio frequency the entry
 * covers, and the tabularResults list carries its tables of SSID rows.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultCollection {

    @SerializedName("collectionName")
    private CollectionName collectionName;

    /**
     * Stays null when the key is missing, so callers must check it before they loop through the
     * tables.
     */
    @SerializedName("tabularResults")
    private ArrayList<TabularResults> tabularResults;

    public CollectionName getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(CollectionName collectionName) {
        this.collectionName = collectionName;
    }

    public ArrayList<TabularResults> getTabularResults() {
        return tabularResults;
    }

    public void setTabularResults(ArrayList<TabularResults> tabularResults) {
        this.tabularResults = tabularResults;
    }
}
