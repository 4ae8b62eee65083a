package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The contact-us tabs' taps: find my technician, call support (the phone tab's support options)
 * and test my service. The internet tab observes the "Clicked" names, the phone tab the "Event"
 * names of the same events.
 */
public class ContactUsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> findTechnicianClicked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> callSupportClicked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> testServiceClicked = new MutableLiveData<>();
    /**
     * These three are the same objects as the "Clicked" fields, not copies, so one tap reaches
     * observers of both names.
     */
    public final MutableLiveData<Boolean> findTechnicianEvent = findTechnicianClicked;
    public final MutableLiveData<Boolean> supportOptionsEvent = callSupportClicked;
    public final MutableLiveData<Boolean> testServiceEvent = testServiceClicked;

    /**
     * Does nothing; init only forwards here.
     */
    public void initialize() {
    }

    public void init() {
        initialize();
    }

    public void onFindTechnicianClick() {
        findTechnicianClicked.setValue(true);
    }

    public void onCallSupportClick() {
        callSupportClicked.setValue(true);
    }

    public void onTestServiceClick() {
        testServiceClicked.setValue(true);
    }
}
