/*
 * Response body holding a list of interaction records and a tech identifier, plus the shared
 * attributes inherited from CommonNetworkApiAttributes; both fields are set only by the
 * constructor.
 */
package com.galnodex.ctl_droid_wrap.model.responses.appointment;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.util.List;

public final class AppointmentMessagesResponseKt extends CommonNetworkApiAttributes {
    private final List<InteractionsDtoKt> interactions;
    private final String techId;

    public AppointmentMessagesResponseKt() {
        // The no-argument form leaves both fields null, so callers of the getters must handle
        // null.
        this(null, null);
    }

    public AppointmentMessagesResponseKt(List<InteractionsDtoKt> interactions, String techId) {
        this.interactions = interactions;
        this.techId = techId;
    }

    public final List<InteractionsDtoKt> getInteractions() {
        return interactions;
    }

    public final String getTechId() {
        return techId;
    }
}
