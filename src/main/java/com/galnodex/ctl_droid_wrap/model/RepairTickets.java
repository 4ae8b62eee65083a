/*
 * Holds a technician id together with separate lists of past and upcoming repair tickets, each set
 * and read through plain accessors.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

public final class RepairTickets {
    /**
     * No constructor is declared, so all three fields stay null until their setters are called.
     */
    private List<RepairTicketInfo> pastTickets;
    private String techId;
    private List<RepairTicketInfo> upcomingTickets;

    public final List<RepairTicketInfo> getPastTickets() {
        return this.pastTickets;
    }

    public final String getTechId() {
        return this.techId;
    }

    public final List<RepairTicketInfo> getUpcomingTickets() {
        return this.upcomingTickets;
    }

    public final void setPastTickets(List<RepairTicketInfo> pastTickets) {
        this.pastTickets = pastTickets;
    }

    public final void setTechId(String techId) {
        this.techId = techId;
    }

    public final void setUpcomingTickets(List<RepairTicketInfo> upcomingTickets) {
        this.upcomingTickets = upcomingTickets;
    }
}
