/*
 * Holds a status, level, message and MessageContent that Gson fills from matching keys, or that a
 * caller supplies through the four-argument constructor.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusInfo {
    /**
     * status and message default to empty strings, and level and messageContent default to null;
     * the defaults apply with the no-argument constructor, but the four-argument one overwrites
     * all four, nulls included.
     */
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("message")
    private String message = "";
    @Expose
    @SerializedName("messageContent")
    private MessageContent messageContent;

    /**
     * Needed beside the four-argument constructor so Gson can create instances through it and the
     * field defaults take effect.
     */
    public StatusInfo() {
    }

    public StatusInfo(String status, String level, String message, MessageContent messageContent) {
        this.status = status;
        this.level = level;
        this.message = message;
        this.messageContent = messageContent;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public String getStatus() {
        return status;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
