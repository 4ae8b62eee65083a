/*
 * Row model for a list of email accounts, holding the address, scope, creation time and display
 * flags, plus a ListItemType view type that defaults to ITEM. equals and hashCode cover every
 * field except mViewType, and DIFF_CALLBACK uses equals, so a RecyclerView adapter redraws a row
 * only when those fields change. A nested comparator orders EmailAccountDto records by creation
 * time.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import app.ui.ListItemType;
import com.galnodex.ctl_droid_wrap.model.dto.galnodexDotNetEmailAccount.EmailAccountDto;

import java.util.Comparator;
import java.util.Objects;

public class DotNetEmail {

    private String email = "";
    private String scope = "";
    private long created;
    private boolean isEmailListEmpty = false;
    private boolean isPrimaryEmail = false;

    /**
     * Public and left out of equals and hashCode, so two rows that differ only in view type
     * compare equal.
     */
    public ListItemType mViewType = ListItemType.ITEM;


    /**
     * Kept as the caller sets it; nothing here derives it from created.
     */
    private boolean hasPassed60DaysActivationDate = false;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEmailListEmpty(boolean isEmailListEmpty) {
        this.isEmailListEmpty = isEmailListEmpty;
    }

    public boolean isPrimaryEmail() {
        return isPrimaryEmail;
    }

    public void setPrimaryEmail(boolean primaryEmail) {
        isPrimaryEmail = primaryEmail;
    }

    public boolean isEmailListEmpty() {
        return isEmailListEmpty;
    }

    public ListItemType getmViewType() {
        return mViewType;
    }

    public void setmViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }



    public boolean isHasPassed60DaysActivationDate() {
        return hasPassed60DaysActivationDate;
    }

    public void setHasPassed60DaysActivationDate(boolean hasPassed60DaysActivationDate) {
        this.hasPassed60DaysActivationDate = hasPassed60DaysActivationDate;
    }

    /**
     * Sorts EmailAccountDto, not DotNetEmail. Null records come first and the rest go by
     * getCreated ascending, so created 100 sorts before 200.
     */
    public static class DotNetEmailComparator implements Comparator<EmailAccountDto> {
        @Override
        public int compare(EmailAccountDto o1, EmailAccountDto o2) {

            if (o1 == null && o2 == null) return 0;
            if (o1 == null) return -1;
            if (o2 == null) return 1;
            return Long.compare(o1.getCreated(), o2.getCreated());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DotNetEmail that = (DotNetEmail) o;
        return created == that.created &&
                isEmailListEmpty == that.isEmailListEmpty &&
                isPrimaryEmail == that.isPrimaryEmail &&
                hasPassed60DaysActivationDate == that.hasPassed60DaysActivationDate &&
                Objects.equals(email, that.email) &&
                Objects.equals(scope, that.scope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(email, scope, created, isEmailListEmpty, isPrimaryEmail, hasPassed60DaysActivationDate);
    }

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<DotNetEmail> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<DotNetEmail>() {
        @Override
        public boolean areItemsTheSame(DotNetEmail oldItem, DotNetEmail newItem) {
            // Every old item counts as the same as any new item, so whether a row changed is
            // decided only by areContentsTheSame.
            return true;
        }

        @Override
        public boolean areContentsTheSame(DotNetEmail oldItem, DotNetEmail newItem) {
            return oldItem.equals(newItem);
        }
    };

}
