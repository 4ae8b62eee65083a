/*
 * Holds one message-interaction row for a RecyclerView list. It is filled through setters and read
 * through getters, with a DiffUtil callback that decides how list updates are animated. The
 * callback treats two rows as the same item when their hashCode values match, and as unchanged
 * when equals holds. Both cover the same seven fields (from, message, the three time strings and
 * the two flags), so to, showDivider and mViewType never affect diffing. Every string field starts
 * as an empty string and the view type as DEFAULT.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;

public class AppointmentMessageInteractionDetails {

    /**
     * Item identity comes from hashCode, so changing any hashed field usually makes DiffUtil see a
     * removal plus an insertion rather than an in-place change; for example, editing message alone
     * changes the hash.
     */
    public static final DiffUtil.ItemCallback<AppointmentMessageInteractionDetails> DIFF_CALLBACK = new DiffUtil.ItemCallback<AppointmentMessageInteractionDetails>() {
        @Override
        public boolean areItemsTheSame(@NonNull AppointmentMessageInteractionDetails oldItem, @NonNull AppointmentMessageInteractionDetails newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppointmentMessageInteractionDetails oldItem, @NonNull AppointmentMessageInteractionDetails newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The three time strings are stored exactly as given; nothing here parses, validates or orders
     * them.
     */
    private String interactionDttm = "";
    private String messageDate = "";
    private String messageTime = "";

    private String from = "";
    private String to = "";

    private String message = "";
    private boolean isMessagesAvailable = false;
    private boolean refreshButtonClicked = false;
    /**
     * Starts as true and changes only through setShowDivider; it plays no part in equals or
     * hashCode, so toggling it alone does not make DiffUtil rebind the row.
     */
    private boolean showDivider = true;

    //UI update related items
    private ListItemType mViewType = ListItemType.DEFAULT;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AppointmentMessageInteractionDetails that = (AppointmentMessageInteractionDetails) obj;

        // Returns false as soon as any of the seven compared fields differ and true otherwise;
        // Objects.equals lets a null stored through a setter match only another null instead of
        // throwing.
        return !Objects.equals(from, that.from) ||
                !Objects.equals(message, that.message) ||
                !Objects.equals(interactionDttm, that.interactionDttm) ||
                !Objects.equals(messageDate, that.messageDate) ||
                !Objects.equals(messageTime, that.messageTime) ||
                isMessagesAvailable != that.isMessagesAvailable ||
                refreshButtonClicked != that.refreshButtonClicked ?

                false : true;
    }

    public String getFrom() {
        return from;
    }

    public String getInteractionDttm() {
        return interactionDttm;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getTo() {
        return to;
    }

    public ListItemType getmViewType() {
        return mViewType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so rows that are equal also have equal
        // hashes, which the item check in DIFF_CALLBACK depends on.
        return Objects.hash(from, message, interactionDttm, messageDate, messageTime, isMessagesAvailable, refreshButtonClicked);
    }

    public boolean isMessagesAvailable() {
        return isMessagesAvailable;
    }

    public boolean isRefreshButtonClicked() {
        return refreshButtonClicked;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInteractionDttm(String interactionDttm) {
        this.interactionDttm = interactionDttm;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessagesAvailable(boolean messagesAvailable) {
        isMessagesAvailable = messagesAvailable;
    }

    public void setRefreshButtonClicked(boolean refreshButtonClicked) {
        this.refreshButtonClicked = refreshButtonClicked;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setmViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }
}
