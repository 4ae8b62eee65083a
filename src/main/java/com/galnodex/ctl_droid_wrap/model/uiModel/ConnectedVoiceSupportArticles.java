/*
 * Public-field row model for a support-article list whose equality and hash depend on description
 * alone. DiffUtil therefore treats rows with the same description as the same unchanged item even
 * when url, id, viewTypes or showDivider differ. Editing description on a row changes its hash, so
 * it is seen as a new item.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;

public class ConnectedVoiceSupportArticles {
    public ListItemType viewTypes = ListItemType.ITEM;
    /**
     * Defaults to -1 and takes no part in equals or hashCode.
     */
    public int id = -1;
    public String description = "";
    public String url = "";
    public boolean showDivider = true;

    public static final DiffUtil.ItemCallback<ConnectedVoiceSupportArticles> DIFF_CALLBACK = new DiffUtil.ItemCallback<ConnectedVoiceSupportArticles>() {
        @Override
        public boolean areItemsTheSame(@NonNull ConnectedVoiceSupportArticles oldItem, @NonNull ConnectedVoiceSupportArticles newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ConnectedVoiceSupportArticles oldItem, @NonNull ConnectedVoiceSupportArticles newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object obj) {

        if (this == obj)

            return true;

        if (obj == null || getClass() != obj.getClass())

            return false;

        ConnectedVoiceSupportArticles that = (ConnectedVoiceSupportArticles) obj;

        return description.equals(that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description);
    }
}
