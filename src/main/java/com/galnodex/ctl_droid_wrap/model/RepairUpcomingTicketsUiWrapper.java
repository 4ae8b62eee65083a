/*
 * Holds the state for showing upcoming repair tickets: five independent flags, the technician's
 * info, the upcoming ticket UI models and the appointment messages. Every field can be replaced
 * through its setter. Nothing links a flag to its list, so hasUpcomingTickets or
 * hasAppointmentMessages can disagree with the list contents unless callers update both.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class RepairUpcomingTicketsUiWrapper {

    private boolean hasUpcomingTickets;
    private boolean canReSchedule;
    private boolean canCancel;
    private boolean canShowTechLocation;
    private boolean hasAppointmentMessages;
    private TechnicianInfo technicianInfo;
    private List<RepairTicketUpcomingUiModel> upcomingRepairTickets;
    /**
     * Declared with a wildcard so that a list of any AppointmentMessageInteractionDetails subtype
     * can be stored as is, without copying.
     */
    private List<? extends AppointmentMessageInteractionDetails> appointmentMessages;

    public RepairUpcomingTicketsUiWrapper() {
        // Mask 255 has all eight low bits set, so every flag becomes false and technicianInfo and
        // both lists become null.
        this(false, false, false, false, false, null, null, null, 255, null);
    }

    public RepairUpcomingTicketsUiWrapper(boolean hasUpcomingTickets, boolean canReSchedule, boolean canCancel, boolean canShowTechLocation, boolean hasAppointmentMessages, TechnicianInfo technicianInfo, List<RepairTicketUpcomingUiModel> upcomingRepairTickets, List<? extends AppointmentMessageInteractionDetails> appointmentMessages) {
        this.hasUpcomingTickets = hasUpcomingTickets;
        this.canReSchedule = canReSchedule;
        this.canCancel = canCancel;
        this.canShowTechLocation = canShowTechLocation;
        this.hasAppointmentMessages = hasAppointmentMessages;
        this.technicianInfo = technicianInfo;
        this.upcomingRepairTickets = upcomingRepairTickets;
        this.appointmentMessages = appointmentMessages;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default.
    public RepairUpcomingTicketsUiWrapper(boolean hasUpcomingTickets, boolean canReSchedule, boolean canCancel, boolean canShowTechLocation, boolean hasAppointmentMessages, TechnicianInfo technicianInfo, List upcomingRepairTickets, List appointmentMessages, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read. Bits 16 and 128 are tested with == 0 and the branches
        // swapped, which gives the same result as the other bits: a set bit still selects the
        // default. For example, mask 96 (32 + 64) keeps all five flags and the messages list but
        // sets technicianInfo and upcomingRepairTickets to null.
        this((defaultsMask & 1) != 0 ? false : hasUpcomingTickets, (defaultsMask & 2) != 0 ? false : canReSchedule, (defaultsMask & 4) != 0 ? false : canCancel, (defaultsMask & 8) != 0 ? false : canShowTechLocation, (defaultsMask & 16) == 0 ? hasAppointmentMessages : false, (defaultsMask & 32) != 0 ? null : technicianInfo, (defaultsMask & 64) != 0 ? null : upcomingRepairTickets, (defaultsMask & 128) == 0 ? appointmentMessages : null);
    }

    public final List<AppointmentMessageInteractionDetails> getAppointmentMessages() {
        // Returns the stored list object itself, cast to the non-wildcard element type; the cast
        // is unchecked, so no copy is made and no element is checked here.
        return (List<AppointmentMessageInteractionDetails>) this.appointmentMessages;
    }

    public final boolean getCanCancel() {
        return this.canCancel;
    }

    public final boolean getCanReSchedule() {
        return this.canReSchedule;
    }

    public final boolean getCanShowTechLocation() {
        return this.canShowTechLocation;
    }

    public final boolean getHasAppointmentMessages() {
        return this.hasAppointmentMessages;
    }

    public final boolean getHasUpcomingTickets() {
        return this.hasUpcomingTickets;
    }

    public final TechnicianInfo getTechnicianInfo() {
        return this.technicianInfo;
    }

    public final List<RepairTicketUpcomingUiModel> getUpcomingRepairTickets() {
        return this.upcomingRepairTickets;
    }

    /**
     * Accepts a list of any subtype; getAppointmentMessages later returns this same object.
     */
    public final void setAppointmentMessages(List<? extends AppointmentMessageInteractionDetails> appointmentMessages) {
        this.appointmentMessages = appointmentMessages;
    }

    public final void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public final void setCanReSchedule(boolean canReSchedule) {
        this.canReSchedule = canReSchedule;
    }

    public final void setCanShowTechLocation(boolean canShowTechLocation) {
        this.canShowTechLocation = canShowTechLocation;
    }

    public final void setHasAppointmentMessages(boolean hasAppointmentMessages) {
        this.hasAppointmentMessages = hasAppointmentMessages;
    }

    public final void setHasUpcomingTickets(boolean hasUpcomingTickets) {
        this.hasUpcomingTickets = hasUpcomingTickets;
    }

    public final void setTechnicianInfo(TechnicianInfo technicianInfo) {
        this.technicianInfo = technicianInfo;
    }

    public final void setUpcomingRepairTickets(List<RepairTicketUpcomingUiModel> upcomingRepairTickets) {
        this.upcomingRepairTickets = upcomingRepairTickets;
    }
}
