/*
 * Holds the internet card state: the current speed, whether an upgrade is available, the
 * qualifying text, and visibility and account flags. DiffUtil takes item identity from hashCode
 * and contents from equals.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.UUID;

public class InternetSupport {

    public static final DiffUtil.ItemCallback<InternetSupport> DIFF_CALLBACK = new DiffUtil.ItemCallback<InternetSupport>() {
        @Override
        public boolean areItemsTheSame(InternetSupport oldItem, InternetSupport newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(InternetSupport oldItem, InternetSupport newItem) {
            return oldItem.equals(newItem);
        }
    };

    String id = UUID.randomUUID().toString();
    public ListItemType viewType = ListItemType.ITEM;
    public boolean internetLayoutVisibility = false;
    public String internetSpeed = "";
    public boolean upGradeAvailable = false;
    public String speedQuailify = "";
    public boolean isC2eAccount = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InternetSupport that = (InternetSupport) o;
        // isC2eAccount is compared here but not hashed, so flipping only that flag keeps the
        // item's identity and DiffUtil reports a content change. viewType and
        // internetLayoutVisibility are in neither method, so a change to them alone goes unnoticed
        // by DiffUtil.
        return !(!id.equals(that.id) ||
                !internetSpeed.equals(that.internetSpeed) ||
                upGradeAvailable != that.upGradeAvailable ||
                !speedQuailify.equals(that.speedQuailify) ||
                isC2eAccount != that.isC2eAccount) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, internetSpeed, upGradeAvailable,
                speedQuailify);
    }
}
