/*
 * List-row model for a services view that pairs each instance with a random UUID and three product
 * strings, and supplies a DiffUtil callback keyed on hashCode and equals. Because id is generated
 * per instance, two separately built objects with the same products still differ in both checks
 * unless code in the same package copies id across. viewType, mList, mProfileType and mViewType
 * are carried for the adapter but ignored by equality.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class BeltaRoMyServices {


    public int viewType;
    public List<BeltaRoMyServices> mList;
    public ProfileType mProfileType;
    /**
     * Package-private, so code in this package can overwrite it to make a rebuilt row match the
     * one it replaces.
     */
    String id = UUID.randomUUID().toString();
    public String internetProduct = "";
    public String phoneProduct = "";
    public String videoProduct = "";
    private ListItemType mViewType = ListItemType.ITEM_ONE;
    public static final DiffUtil.ItemCallback<BeltaRoMyServices> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoMyServices>() {
        @Override
        public boolean areItemsTheSame(@NonNull BeltaRoMyServices oldItem, @NonNull BeltaRoMyServices newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BeltaRoMyServices oldItem, @NonNull BeltaRoMyServices newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BeltaRoMyServices)) {
            return false;
        }

        BeltaRoMyServices beltaRoMyServices = (BeltaRoMyServices) obj;


        // Contents match only when id and all three product strings are equal; the product strings
        // start empty, so two rows sharing an id and never given products compare equal.
        return !id.equals(beltaRoMyServices.id) ||
                !internetProduct.equals(beltaRoMyServices.internetProduct) ||
                !phoneProduct.equals(beltaRoMyServices.phoneProduct) ||
                !videoProduct.equals(beltaRoMyServices.videoProduct)
                ? false : true;
    }

    public ListItemType getmViewType() {
        return mViewType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, internetProduct, phoneProduct, videoProduct);
    }

    public void setmViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }
}
