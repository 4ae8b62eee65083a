package com.galnodex.ctl_droid_wrap.model;

import android.content.Context;

import androidx.databinding.BaseObservable;

/**
 * The paper bill form: paper or paperless, the service email (shown, edited), the mailing
 * address (shown, edited), and the last action the user took on it. The binding redraws the
 * form when it changes.
 */
public class PaperBillFormState extends BaseObservable {
    /** What the user did on the form. */
    public enum Action {
        PAPERBILL,
        PAPER_LESS_BILL,
        PAPER_LESS_EDIT,
        PAPER_BILL_EDIT,
        SAVE_CHANGES,
        BACK
    }

    private Action action;
    private boolean paperlessSelected;
    private boolean paperBillSelected;
    private boolean emailEditing;
    private boolean emailVisible;
    private boolean addressEditing;
    /**
     * The address starts shown; all other flags start false.
     */
    private boolean addressDisplayed = true;
    private String email;
    private String emailDisplayText;
    private String editedEmail;
    private String addressText;

    public PaperBillFormState(Context context) {
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        // Does not call notifyChange, so setting the action does not redraw the form.
        this.action = action;
    }

    /** The paperless choice; the paper choice is always its opposite. */
    public void setPaperlessSelected(boolean paperlessSelected) {
        this.paperlessSelected = paperlessSelected;
        // The two choices are always set as opposites. Both stay false until either setter is
        // first called.
        this.paperBillSelected = !paperlessSelected;
        notifyChange();
    }

    public void setPaperBillSelected(boolean paperBillSelected) {
        this.paperBillSelected = paperBillSelected;
        this.paperlessSelected = !paperBillSelected;
        notifyChange();
    }

    public boolean isPaperless() {
        return paperlessSelected;
    }

    public boolean isPaperBillSelected() {
        return paperBillSelected;
    }

    public boolean isEmailEditing() {
        return emailEditing;
    }

    public void setEmailEditing(boolean emailEditing) {
        this.emailEditing = emailEditing;
        notifyChange();
    }

    public boolean isEmailVisible() {
        return emailVisible;
    }

    public void setEmailVisible(boolean emailVisible) {
        this.emailVisible = emailVisible;
        notifyChange();
    }

    public boolean isAddressEditing() {
        return addressEditing;
    }

    public void setAddressEditing(boolean addressEditing) {
        this.addressEditing = addressEditing;
        notifyChange();
    }

    public boolean isAddressDisplayed() {
        return addressDisplayed;
    }

    public void setAddressDisplayed(boolean addressDisplayed) {
        this.addressDisplayed = addressDisplayed;
        notifyChange();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        // Also resets the edited email to this value, dropping any edit in progress. It does not
        // call notifyChange, and the shown text is set apart by setEmailDisplayText.
        this.editedEmail = email;
    }

    public String getEmailDisplayText() {
        return emailDisplayText;
    }

    public void setEmailDisplayText(String emailDisplayText) {
        this.emailDisplayText = emailDisplayText;
        notifyChange();
    }

    /** The email typed in the edit field. */
    public String getEditedEmail() {
        return editedEmail;
    }

    public void setEditedEmail(String editedEmail) {
        // Does not call notifyChange, so the typed text is stored without redrawing the form.
        this.editedEmail = editedEmail;
    }

    /** The edited email was saved: it becomes the shown email and editing ends. */
    public void onEmailUpdated() {
        // All three fields change before the single notifyChange, so the binding redraws once with
        // a consistent state.
        email = editedEmail;
        emailDisplayText = editedEmail;
        emailEditing = false;
        notifyChange();
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
        notifyChange();
    }
}
