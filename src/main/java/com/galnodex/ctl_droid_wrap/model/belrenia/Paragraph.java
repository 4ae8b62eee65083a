package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

/**
 * One paragraph of a message body.
 */
public class Paragraph {

    /**
     * Holds the text itself, under the same "paragraph" key as the list around it.
     */
    @SerializedName("paragraph")
    private String paragraph;

    public String getParagraph() {
        return paragraph;
    }
}
