/*
 * Holds the paragraph list Gson reads from JSON. The getter returns the stored list itself, which
 * is null if the key is absent.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageBodyResponseDto {

    @SerializedName("paragraph")
    private List<ParagraphDto> paragraph;

    public List<ParagraphDto> getParagraph() {
        return paragraph;
    }

    public void setParagraph(List<ParagraphDto> paragraph) {
        this.paragraph = paragraph;
    }
}
