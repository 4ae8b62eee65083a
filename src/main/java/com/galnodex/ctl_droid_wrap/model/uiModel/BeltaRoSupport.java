/*
 * List-row model whose only identity is a random UUID created with each instance. Its DiffUtil
 * callback and equals both reduce to comparing that id, so only the same object, or one whose
 * package-private id was copied, counts as unchanged. mProfileType is carried along but ignored by
 * diffing.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoSupport {

    public ProfileType mProfileType;
    String id = UUID.randomUUID().toString();

    public  static final DiffUtil.ItemCallback<BeltaRoSupport> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoSupport>() {
        @Override
        public boolean areItemsTheSame(@NonNull BeltaRoSupport oldItem, @NonNull BeltaRoSupport newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BeltaRoSupport oldItem, @NonNull BeltaRoSupport newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BeltaRoSupport)) {
            return false;
        }

        BeltaRoSupport beltaRoSupport = (BeltaRoSupport) obj;

        return id.equals(beltaRoSupport.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
