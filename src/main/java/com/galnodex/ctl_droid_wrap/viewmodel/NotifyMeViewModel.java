/*
 * Holds the notify-me form and turns its buttons into LiveData events. onSubmitClick checks the
 * form and posts either the form itself on submitEvent or a string resource id on messageEvent,
 * while onCancelClick always posts the form on finishEvent. init must run before submit, because a
 * null form is reported as missing fields. reset and init both replace the form with an empty one,
 * and getState and getContactForm return the same object.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ContactForm;

/**
 * The notify-me form: submit hands a complete form to the fragment, or a message naming what is
 * missing; cancel and back close the screen.
 */
public class NotifyMeViewModel extends ViewModel {
    /**
     * The only form. Both getters hand out this object itself, so submit checks whatever has been
     * written into it.
     */
    private ContactForm contactForm;
    private final MutableLiveData<ContactForm> submitEvent = new MutableLiveData<>();
    private final MutableLiveData<ContactForm> finishEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> messageEvent = new MutableLiveData<>();

    public void init() {
        contactForm = new ContactForm();
    }

    public void reset() {
        init();
    }

    public ContactForm getState() {
        return contactForm;
    }

    public ContactForm getContactForm() {
        return contactForm;
    }

    public void onSubmitClick() {
        ContactForm form = contactForm;
        // All six fields must be non-empty, and this is checked before the email's format. A form
        // with a missing field and a bad email gets only the required-fields message.
        if (form == null || TextUtils.isEmpty(form.getFirstName()) || TextUtils.isEmpty(form.getLastName())
                || TextUtils.isEmpty(form.getStreet()) || TextUtils.isEmpty(form.getCity())
                || TextUtils.isEmpty(form.getZip()) || TextUtils.isEmpty(form.getEmail())) {
            messageEvent.setValue(R.string.notify_me_required_legacy2);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(form.getEmail().trim()).matches()) {
            messageEvent.setValue(R.string.notify_me_invalid_email_legacy2);
        } else {
            submitEvent.setValue(form);
        }
    }

    public void onCancelClick() {
        finishEvent.setValue(contactForm);
    }

    public LiveData<ContactForm> getSubmitEvent() {
        return submitEvent;
    }

    public LiveData<ContactForm> getFinishEvent() {
        return finishEvent;
    }

    public LiveData<Integer> getMessageEvent() {
        return messageEvent;
    }
}
