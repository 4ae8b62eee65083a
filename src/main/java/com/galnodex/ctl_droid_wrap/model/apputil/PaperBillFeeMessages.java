package com.galnodex.ctl_droid_wrap.model.apputil;

import rc.c_2;

/**
 * One set of texts for a fee case; each field is bound to a key of the same name and is null if
 * that key is absent.
 */
public class PaperBillFeeMessages {

            @c_2("promptMessage")
            private String promptMessage;

            @c_2("promptTitle")
            private String promptTitle;

            @c_2("uiMessage")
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
