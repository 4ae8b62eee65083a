/*
 * Mutable settings for one error dialog: text for the title, body, bold part, link and three
 * buttons, plus a tag, image id, request key and flags. No JSON annotations appear here, so it is
 * filled through its setters. Every string starts as "" rather than null, and no field is checked
 * against or linked to another, so they can be set in any order.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

public class ErrorDialogContent {

    /**
     * requestKey and identifier have package-private access, so code in the same package can also
     * write them without the setters.
     */
    String requestKey = "";
    int identifier = 0;
    private String errorDialogTitle = "";
    private String errorDialogDescription = "";
    private String dialogTag = "";
    private String errorDialogBoldContent = "";
    private String errorDialogLinkName = "";
    private String negativeText = "";
    private String positiveText = "";
    private String neutralText = "";
    /**
     * Starts at 0 until setImageId is called; nothing here checks that the value is valid.
     */
    private int imageId = 0;
    private boolean isCancelable = false;
    private String page_name = "";
    /**
     * Unlike its neighbours it has no initializer, so it takes Java's default of false.
     */
    private boolean showSupportMethods;
    private boolean isShowQuickConnect = false;

    public String getDialogTag() {
        return dialogTag;
    }

    public String getErrorDialogBoldContent() {
        return errorDialogBoldContent;
    }

    public String getErrorDialogDescription() {
        return errorDialogDescription;
    }

    public String getErrorDialogLinkName() {
        return errorDialogLinkName;
    }

    public String getErrorDialogTitle() {
        return errorDialogTitle;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getImageId() {
        return imageId;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getNeutralText() {
        return neutralText;
    }

    /**
     * Returns page_name, spelled with an underscore, unlike the other getters.
     */
    public String getPage_name() {
        return page_name;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    public boolean isShowQuickConnect() {
        return isShowQuickConnect;
    }

    public boolean isShowSupportMethods() {
        return showSupportMethods;
    }

    /**
     * The setter is named after the getter isCancelable and writes the isCancelable field.
     */
    public void setCancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    /**
     * Passing null here replaces the "" default, so the getter can then return null; the same
     * holds for every string setter.
     */
    public void setDialogTag(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    public void setErrorDialogBoldContent(String errorDialogBoldContent) {
        this.errorDialogBoldContent = errorDialogBoldContent;
    }

    public void setErrorDialogDescription(String errorDialogDescription) {
        this.errorDialogDescription = errorDialogDescription;
    }

    public void setErrorDialogLinkName(String errorDialogLinkName) {
        this.errorDialogLinkName = errorDialogLinkName;
    }

    public void setErrorDialogTitle(String errorDialogTitle) {
        this.errorDialogTitle = errorDialogTitle;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setNeutralText(String neutralText) {
        this.neutralText = neutralText;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setShowQuickConnect(boolean showQuickConnect) {
        isShowQuickConnect = showQuickConnect;
    }

    /**
     * Writes showSupportMethods, which isShowSupportMethods reads back.
     */
    public void setShowSupportMethods(boolean showSupportMethods) {
        this.showSupportMethods = showSupportMethods;
    }
}
