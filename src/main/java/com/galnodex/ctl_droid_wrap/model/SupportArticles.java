/*
 * Groups internet and phone article lists and supplies a DiffUtil callback for them. Identity
 * rests entirely on a random UUID given to each instance at construction, so equals, hashCode and
 * the callback all ignore the list contents.
 */
package com.galnodex.ctl_droid_wrap.model;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class SupportArticles {

    public static final DiffUtil.ItemCallback<SupportArticles> DIFF_CALLBACK = new DiffUtil.ItemCallback<SupportArticles>() {
        @Override
        public boolean areItemsTheSame(SupportArticles supportArticles, SupportArticles t1) {
            // Every pair is treated as the same item
            return true;
        }

        @Override
        public boolean areContentsTheSame(SupportArticles oldItem, SupportArticles newItem) {
            // Delegates to equals, which compares only ids. A freshly built instance never matches
            // an old one, even with identical lists, while an instance always matches itself even
            // after its lists change.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Generated per instance and never reassigned in this class, so two references share an id
     * only when they are the same object.
     */
    String id = UUID.randomUUID().toString();

    List<SupportArticlesItem> internetSupportArticles = new ArrayList<>();

    List<SupportArticlesItem> phoneSupportArticles = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SupportArticles that = (SupportArticles) o;
        return id.equals(that.id);
    }

    public List<SupportArticlesItem> getInternetSupportArticlesItemList() {
        return internetSupportArticles;
    }

    public List<SupportArticlesItem> getPhoneSupportArticles() {
        return phoneSupportArticles;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Replaces the list reference. The getters return the live list, so callers can also change
     * contents in place, and neither path affects equality.
     */
    public void setInternetSupportArticlesItemList(List<SupportArticlesItem> internetSupportArticlesItemList) {
        this.internetSupportArticles = internetSupportArticlesItemList;
    }

    public void setPhoneSupportArticles(List<SupportArticlesItem> phoneSupportArticles) {
        this.phoneSupportArticles = phoneSupportArticles;
    }
}
