package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import bc.c_2;

import java.util.ArrayList;

/**
 * Pairs a collection name with its tabular results, and each table carries SSID rows.
 */
public class ResultCollection {

    @c_2("collectionName")
    private CollectionName collectionName;

    @c_2("tabularResults")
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
