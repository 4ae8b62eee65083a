package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The body of a message content: its paragraphs.
 */
public class MessageBodyResponse {

    /**
     * The list's key and each item's key are both "paragraph".
     */
    @SerializedName("paragraph")
    private List<Paragraph> paragraph;

    public List<Paragraph> getParagraph() {
        return paragraph;
    }
}
