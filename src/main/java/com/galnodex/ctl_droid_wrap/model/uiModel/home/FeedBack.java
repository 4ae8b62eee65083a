/*
 * Represents a feedback row that holds a URL and a random per-instance id. equals and hashCode
 * both use id and url, and the DiffUtil callback uses hash equality for identity and equals for
 * contents.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.UUID;

public class FeedBack {

    public static final DiffUtil.ItemCallback<FeedBack> DIFF_CALLBACK = new DiffUtil.ItemCallback<FeedBack>() {
        @Override
        public boolean areItemsTheSame(FeedBack oldItem, FeedBack newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(FeedBack oldItem, FeedBack newItem) {
            return oldItem.equals(newItem);
        }
    };

    String id = UUID.randomUUID().toString();
    /**
     * Left out of equals and hashCode, so a row that changes only its view type looks unchanged to
     * DiffUtil.
     */
    public ListItemType viewType = ListItemType.ITEM;
    public String url = "";


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeedBack feedBack = (FeedBack) o;
        return id.equals(feedBack.id) &&
                url.equals(feedBack.url);
    }


    @Override
    public int hashCode() {
        return Objects.hash(id, url);
    }
}
