/*
 * Groups a technician id, the list of appointment message interactions for it, and the status of
 * the call that loads them, which starts as CallStatus.NOT_INVOKED until its setter runs.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import java.util.ArrayList;
import java.util.List;

import app.network.api.CallStatus;

public class AppointmentMessageDetails {
    private List<AppointmentMessageInteractionDetails> appointmentMessageInteractionDetailsList = new ArrayList<>();
    private String techId = "";
    private CallStatus mTechAppointmentMessageApiStatus = CallStatus.NOT_INVOKED;

    /**
     * Returns the held list itself, which starts empty, so changes made through the result alter
     * this object. The setter swaps in the caller's own list reference.
     */
    public List<AppointmentMessageInteractionDetails> getAppointmentMessageInteractionDetailsList() {
        return appointmentMessageInteractionDetailsList;
    }

    public String getTechId() {
        return techId;
    }

    public CallStatus getmTechAppointmentMessageApiStatus() {
        return mTechAppointmentMessageApiStatus;
    }

    public void setAppointmentMessageInteractionDetailsList(final List<AppointmentMessageInteractionDetails>
                                                                    appointmentMessageInteractionDetailsList) {
        this.appointmentMessageInteractionDetailsList = appointmentMessageInteractionDetailsList;
    }

    public void setTechId(final String techId) {
        this.techId = techId;
    }

    public void setmTechAppointmentMessageApiStatus(final CallStatus mTechAppointmentMessageApiStatus) {
        this.mTechAppointmentMessageApiStatus = mTechAppointmentMessageApiStatus;
    }
}
