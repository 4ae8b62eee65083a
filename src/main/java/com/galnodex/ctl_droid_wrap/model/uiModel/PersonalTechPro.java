/*
 * List-row model that carries only a view type, plus a DiffUtil callback for comparing rows.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

public class PersonalTechPro {

    /**
     * Public and mutable; starts as ITEM until a caller reassigns it.
     */
    public ListItemType viewType = ListItemType.ITEM;

    /**
     * Both checks return true, so any two instances count as the same row with unchanged contents,
     * and no rebind follows.
     */
    public static final DiffUtil.ItemCallback<PersonalTechPro> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<PersonalTechPro>() {
                @Override
                public boolean areItemsTheSame(@NonNull PersonalTechPro oldItem,
                                               @NonNull PersonalTechPro newItem) {
                    return true;
                }

                @Override
                public boolean areContentsTheSame(@NonNull PersonalTechPro oldItem,
                                                  @NonNull PersonalTechPro newItem) {
                    return true;
                }
            };
}
