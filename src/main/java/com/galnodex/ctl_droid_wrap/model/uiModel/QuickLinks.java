/*
 * Row model holding a list of quick link menus under a random per-instance UUID. equals and
 * hashCode use both the id and the list, and the DiffUtil callback relies on them. As a result, a
 * freshly built QuickLinks never matches an earlier one, even with the same menus.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class QuickLinks {

    String id = UUID.randomUUID().toString();
    /**
     * Null until assigned; equals calls equals on it directly, so it must be set before any
     * comparison.
     */
    public List<QuickLinksMenu> quickLinksMenuList;

    public static final DiffUtil.ItemCallback<QuickLinks> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<QuickLinks>() {
                @Override
                public boolean areItemsTheSame(@NonNull QuickLinks oldItem,
                                               @NonNull QuickLinks newItem) {
                    return oldItem.hashCode() == newItem.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull QuickLinks oldItem,
                                                  @NonNull QuickLinks newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QuickLinks quickLinks = (QuickLinks) o;

        // List equality defers to QuickLinksMenu.equals, which also compares each menu's random
        // id.
        return this.id.equals(quickLinks.id) &&
                this.quickLinksMenuList.equals(quickLinks.quickLinksMenuList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, quickLinksMenuList);
    }
}
