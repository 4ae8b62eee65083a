/*
 * Extends the shared network attributes with one list of BlockContent items that Gson fills from
 * the response.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;

import java.util.List;

/**
 * The JSON key "categoryListResponse" is mapped onto contentList, which carries the additional
 * Expose annotation.
 */
public class BlockContentResponse extends CommonNetworkApiAttributes {

    /**
     * Expose matters only when the Gson instance excludes unannotated fields; in that case this is
     * the only field of this class that Gson reads or writes.
     */
    @SerializedName("categoryListResponse")
    @Expose
    private List<BlockContent> contentList;

    public List<BlockContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<BlockContent> contentList) {
        this.contentList = contentList;
    }
}
