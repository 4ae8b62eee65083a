/*
 * A list item that carries a view type and one boolean flag, isFlowForCreateGroup. Equality, hash
 * and item identity in its DIFF_CALLBACK depend on that flag alone.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import app.ui.ListItemType;

import java.util.Objects;

public class BlockWebMelviZo {

    public ListItemType mListViewTypes = ListItemType.ITEM;

    public boolean isFlowForCreateGroup;

    public static final ItemCallback<BlockWebMelviZo> DIFF_CALLBACK =
            new ItemCallback<BlockWebMelviZo>() {
                @Override
                public boolean areItemsTheSame(@NonNull BlockWebMelviZo first, @NonNull BlockWebMelviZo second) {
                    // Items match when their hashes match, and hashCode depends only on
                    // isFlowForCreateGroup. So two instances with the same flag count as one item,
                    // and instances with different flags count as distinct items.
                    return first.hashCode() == second.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull BlockWebMelviZo first, @NonNull BlockWebMelviZo second) {
                    return first.equals(second);
                }
            };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlockWebMelviZo blockWebMelviZo = (BlockWebMelviZo) obj;
        return isFlowForCreateGroup == blockWebMelviZo.isFlowForCreateGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isFlowForCreateGroup);
    }
}
