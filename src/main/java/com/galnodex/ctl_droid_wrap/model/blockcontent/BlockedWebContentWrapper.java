/*
 * Groups block-content entries into an allowed list and a blocked list; both start null, and the
 * setters store the given lists themselves, so later changes to those lists show through the
 * getters.
 */
package com.galnodex.ctl_droid_wrap.model.blockcontent;

import java.util.List;

public class BlockedWebContentWrapper {

    private List<BlockContent> allowedList;
    private List<BlockContent> blockedList;

    public List<BlockContent> getAllowedList() {
        return allowedList;
    }

    public List<BlockContent> getBlockedList() {
        return blockedList;
    }

    public void setAllowedList(List<BlockContent> allowedList) {
        this.allowedList = allowedList;
    }

    public void setBlockedList(List<BlockContent> blockedList) {
        this.blockedList = blockedList;
    }
}
