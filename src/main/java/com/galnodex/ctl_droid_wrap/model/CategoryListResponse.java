package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The reply of the profile's category list: its status block and the categories. */
public class CategoryListResponse {
    private ApiResponse statusInfo;
    private Data data;

    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    public Data getData() {
        // Null unless the reply held a data block; check it before reaching the categories.
        return data;
    }

    /** The categories of the profile. */
    public static class Data {
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }
}
