/*
 * One quick link entry wrapping a CustomMenuEnum value under a random UUID created at
 * construction; equals, hashCode and the DiffUtil callback all rely on both.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;

import java.util.Objects;
import java.util.UUID;

public class QuickLinksMenu {

    /**
     * Public and mutable; changing it after the object is placed in a hashed collection changes
     * its hash.
     */
    public CustomMenuEnum customMenuEnum;
    /**
     * Created fresh for each instance, so calling new QuickLinksMenu(X) twice yields two unequal
     * entries for the same X.
     */
    String id = UUID.randomUUID().toString();

    public QuickLinksMenu(CustomMenuEnum customMenuEnum) {
        this.customMenuEnum = customMenuEnum;
    }

    public static final DiffUtil.ItemCallback<QuickLinksMenu> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<QuickLinksMenu>() {
                @Override
                public boolean areItemsTheSame(@NonNull QuickLinksMenu oldItem,
                                               @NonNull QuickLinksMenu newItem) {
                    // Rows match only when id and enum hash alike, which for separately built
                    // entries practically never happens.
                    return oldItem.hashCode() == newItem.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull QuickLinksMenu oldItem,
                                                  @NonNull QuickLinksMenu newItem) {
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
        QuickLinksMenu quickLinksMenu = (QuickLinksMenu) o;

        // Enum constants are singletons, so == is enough, and it also treats two null values as
        // equal.
        return this.id.equals(quickLinksMenu.id) &&
                this.customMenuEnum == quickLinksMenu.customMenuEnum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, customMenuEnum);
    }
}
