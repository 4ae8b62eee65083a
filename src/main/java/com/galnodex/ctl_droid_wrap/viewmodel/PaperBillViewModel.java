package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PaperBillFormState;

/**
 * The paper bill screen: its form, and the user's taps on it handed to the screen as form events
 * (with the tapped action set), save events, email-edit cancels and error messages.
 */
public class PaperBillViewModel extends ViewModel {
    /**
     * Null until setFormState runs. Every action below uses it, so it must be set first.
     */
    private PaperBillFormState formState;
    private final MutableLiveData<PaperBillFormState> formEvents = new MutableLiveData<>();
    private final MutableLiveData<PaperBillFormState> saveEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelEvents = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorMessages = new MutableLiveData<>();

    public PaperBillFormState getFormState() {
        return formState;
    }

    public void setFormState(PaperBillFormState formState) {
        this.formState = formState;
    }

    /** The user tapped one of the form's actions. */
    public void onAction(PaperBillFormState.Action action) {
        // The same object is sent every time with its action overwritten, so an observer that
        // reads it later sees the newest action.
        formState.setAction(action);
        formEvents.setValue(formState);
    }

    public void onEditAddressClick() {
        onAction(PaperBillFormState.Action.PAPER_BILL_EDIT);
    }

    public void onSaveClick() {
        // Save hands over the form without setting an action.
        saveEvents.setValue(formState);
    }

    /** The email edit was cancelled: the shown email stays. */
    public void onCancelEmailEdit() {
        // The edited e-mail is reset to the e-mail on file before editing ends, so the typed text
        // is not kept.
        formState.setEditedEmail(formState.getEmail());
        formState.setEmailEditing(false);
        cancelEvents.setValue(true);
    }

    /** Paperless needs an email on file: the form stays on paper and opens the email edit. */
    public void handleMissingEmail() {
        // Paper stays selected until an e-mail exists.
        formState.setPaperBillSelected(true);
        formState.setEmailEditing(true);
    }

    /** Save of the edited email: an address that is not an email is refused with a message. */
    public void onSaveEmailClick(String typedEmail) {
        formState.setEditedEmail(typedEmail == null ? "" : typedEmail.trim());
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(formState.getEditedEmail()).matches()) {
            errorMessages.setValue(R.string.invalid_email_address);
        } else {
            // A valid e-mail goes out as a SAVE_CHANGES form event, not as a save event.
            onAction(PaperBillFormState.Action.SAVE_CHANGES);
        }
    }

    public LiveData<PaperBillFormState> getFormEvents() {
        return formEvents;
    }

    public LiveData<PaperBillFormState> getSaveEvents() {
        return saveEvents;
    }

    public LiveData<Boolean> getCancelEvents() {
        return cancelEvents;
    }

    public LiveData<Integer> getErrorMessages() {
        return errorMessages;
    }
}
