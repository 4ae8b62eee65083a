/*
 * Four states: paperless or paper chosen, or either one being edited.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public enum PaperlessFlow {
    PAPERLESS_SELECTED,PAPER_SELECTED,PAPERLESS_EDIT,PAPER_EDIT;
}
