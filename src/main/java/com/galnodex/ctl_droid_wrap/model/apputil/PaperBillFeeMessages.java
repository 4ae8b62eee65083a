/*
 * Gson-mapped set of three strings for one paper bill fee case: a prompt title and prompt message,
 * plus a separate UI message.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class PaperBillFeeMessages {

            /**
             * Each field reads the JSON key of the same name; a key absent from the JSON leaves
             * its field null.
             */
            @SerializedName("promptMessage")
            private String promptMessage;

            @SerializedName("promptTitle")
            private String promptTitle;

            @SerializedName("uiMessage")
            private String uiMessage;

    public String getPromptMessage() {
        return promptMessage;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public String getUiMessage() {
        return uiMessage;
    }

    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public void setUiMessage(String uiMessage) {
        this.uiMessage = uiMessage;
    }
}
