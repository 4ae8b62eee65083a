/*
 * Gson fills six string fields from JSON through the keys named in @SerializedName, and the
 * setters let the same object be built or changed in code. A key missing from the JSON leaves its
 * field null, so any getter here can return null.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class to hold config Support related details
 */
public class SelfHelp {
    /**
     * Each key matches its field name, so the annotation only keeps the JSON key fixed if a field
     * is later renamed.
     */
    @SerializedName("bottomLeftText")
    private String bottomLeftText;

    @SerializedName("bottomRightText")
    private String bottomRightText;

    @SerializedName("dialogTag")
    private String dialogTag;

    @SerializedName("errorDescriptionText")
    private String errorDescriptionText;

    @SerializedName("errorHeaderText")
    private String errorHeaderText;

    @SerializedName("selfHelpButtonName")
    private String selfHelpButtonName;

    /**
     * Returns the value as parsed or as last set, with no default substitution.
     */
    public String getBottomLeftText() {
        return bottomLeftText;
    }

    public String getBottomRightText() {
        return bottomRightText;
    }

    public String getDialogTag() {
        return dialogTag;
    }

    public String getErrorDescriptionText() {
        return errorDescriptionText;
    }

    public String getErrorHeaderText() {
        return errorHeaderText;
    }

    public String getSelfHelpButtonName() {
        return selfHelpButtonName;
    }

    public void setBottomLeftText(String bottomLeftText) {
        this.bottomLeftText = bottomLeftText;
    }

    public void setBottomRightText(String bottomRightText) {
        this.bottomRightText = bottomRightText;
    }

    public void setDialogTag(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    public void setErrorDescriptionText(String errorDescriptionText) {
        this.errorDescriptionText = errorDescriptionText;
    }

    public void setErrorHeaderText(String errorHeaderText) {
        this.errorHeaderText = errorHeaderText;
    }

    public void setSelfHelpButtonName(String selfHelpButtonName) {
        this.selfHelpButtonName = selfHelpButtonName;
    }
}
