/*
 * Holds the state for showing past repair tickets: a flag saying whether any exist, two flags for
 * rescheduling and cancelling, and the list of past ticket UI models. Every field can be replaced
 * through its setter. The class never derives the flag from the list, so callers must keep
 * hasPastTickets and pastRepairTickets consistent themselves.
 */
package com.galnodex.ctl_droid_wrap.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class RepairPastTicketsUiWrapper {

    private boolean hasPastTickets;
    private boolean canReSchedule;
    private boolean canCancel;
    private List<RepairTicketPastUiModel> pastRepairTickets;

    public RepairPastTicketsUiWrapper() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: all three flags become
        // false and the list becomes null, which means getPastRepairTickets can return null.
        this(false, false, false, null, 15, null);
    }

    public RepairPastTicketsUiWrapper(boolean hasPastTickets, boolean canReSchedule, boolean canCancel, List<RepairTicketPastUiModel> pastRepairTickets) {
        this.hasPastTickets = hasPastTickets;
        this.canReSchedule = canReSchedule;
        this.canCancel = canCancel;
        this.pastRepairTickets = pastRepairTickets;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default.
    public RepairPastTicketsUiWrapper(boolean hasPastTickets, boolean canReSchedule, boolean canCancel, List pastRepairTickets, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read; it only gives this constructor a distinct signature.
        // For example, mask 8 keeps the three flags as passed and forces the list to null.
        this((defaultsMask & 1) != 0 ? false : hasPastTickets, (defaultsMask & 2) != 0 ? false : canReSchedule, (defaultsMask & 4) != 0 ? false : canCancel, (defaultsMask & 8) != 0 ? null : pastRepairTickets);
    }

    public final boolean getCanCancel() {
        return this.canCancel;
    }

    public final boolean getCanReSchedule() {
        return this.canReSchedule;
    }

    public final boolean getHasPastTickets() {
        return this.hasPastTickets;
    }

    public final List<RepairTicketPastUiModel> getPastRepairTickets() {
        return this.pastRepairTickets;
    }

    public final void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public final void setCanReSchedule(boolean canReSchedule) {
        this.canReSchedule = canReSchedule;
    }

    public final void setHasPastTickets(boolean hasPastTickets) {
        this.hasPastTickets = hasPastTickets;
    }

    public final void setPastRepairTickets(List<RepairTicketPastUiModel> pastRepairTickets) {
        this.pastRepairTickets = pastRepairTickets;
    }
}
