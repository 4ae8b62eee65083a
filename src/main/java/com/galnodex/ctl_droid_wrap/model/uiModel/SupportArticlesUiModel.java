/*
 * Groups one services screen's support articles into a card, with a DiffUtil callback that matches
 * cards by screen identifier and compares their article lists.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The support articles card of a services screen: which screen it is for ("I" internet, "P"
 * phone) and its articles.
 */
public class SupportArticlesUiModel {

    public static final DiffUtil.ItemCallback<SupportArticlesUiModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<SupportArticlesUiModel>() {
        @Override
        public boolean areItemsTheSame(SupportArticlesUiModel oldItem, SupportArticlesUiModel newItem) {
            return Objects.equals(oldItem.uiScreenIdentifier, newItem.uiScreenIdentifier);
        }

        @Override
        public boolean areContentsTheSame(SupportArticlesUiModel oldItem, SupportArticlesUiModel newItem) {
            // SupportArticlesItem does not override equals, so this is true only when both lists
            // hold the very same article objects in the same order; lists of freshly parsed
            // articles count as changed unless both are empty.
            return oldItem.items.equals(newItem.items);
        }
    };

    public String uiScreenIdentifier = "";

    private List<SupportArticlesItem> items = new ArrayList<>();

    public List<SupportArticlesItem> getContactMitigationItems() {
        return items;
    }

    public void setSupportArticlesUiModelItems(List<SupportArticlesItem> items) {
        this.items = items;
    }
}
