/*
 * Mutable holder for one phone entry: title, number, button text, accessibility description and
 * two eligibility flags. Values come in through the six-argument constructor or the setters and go
 * out unchanged through the getters.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public class PhonesData {
    /**
     * title has no initializer. An instance built with the no-argument constructor returns null
     * from getTitle, while the other text getters return "".
     */
    String title;
    String phoneNumber="";
    String buttonText="";
    boolean isCvoipOwned=false;
    String titleContentDescription="";
    /**
     * This field is public as well as having an accessor, so code can read or write it directly
     * without calling setConditionalCancelServiceEligible.
     */
    public boolean isConditionalCancelServiceEligible=false;

    public PhonesData()
    {

    }

    /**
     * Arguments are stored as given, so passing null here replaces the "" default.
     */
    public PhonesData(String title, String phoneNumber, String buttonText,boolean isCvoipOwned,boolean isConditionalCancelServiceEligible,String titleContentDescription) {
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.buttonText = buttonText;
        this.isCvoipOwned = isCvoipOwned;
        this.isConditionalCancelServiceEligible=isConditionalCancelServiceEligible;
        this.titleContentDescription=titleContentDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleContentDescription() {
        return titleContentDescription;
    }

    public boolean isConditionalCancelServiceEligible() {
        return isConditionalCancelServiceEligible;
    }

    public boolean isCvoipOwned() {
        return isCvoipOwned;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setConditionalCancelServiceEligible(boolean conditionalCancelServiceEligible) {
        isConditionalCancelServiceEligible = conditionalCancelServiceEligible;
    }

    public void setCvoipOwned(boolean cvoipOwned) {
        isCvoipOwned = cvoipOwned;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleContentDescription(String titleContentDescription) {
        this.titleContentDescription = titleContentDescription;
    }
}
