package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The modem's Wi-Fi answer: its status block and the bands with their networks. */
public class WifiOperationResponse {
    /**
     * The bands sit under operationResult.items, and either level can be null.
     */
    private ApiResponse result;
    private OperationResult operationResult;

    public ApiResponse getResult() {
        return result;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    /** The bands of the answer. */
    public static class OperationResult {
        private List<WifiResultItem> items;

        public List<WifiResultItem> getItems() {
            return items;
        }
    }
}
