/*
 * Gson maps the "interactions" array to a list of InteractionsDto and "techId" to a string,
 * alongside the inherited network attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.appointmentMessageDetailsDto.InteractionsDto;

import java.util.List;

public class AppointmentMessagesResponse extends CommonNetworkApiAttributes {

    @SerializedName("interactions")
    private List<InteractionsDto> interactions;

    @SerializedName("techId")
    private String techId;

    /**
     * Returns the stored list itself, or null when the key was absent; there is no empty-list
     * fallback here.
     */
    public List<InteractionsDto> getInteractions() {
        return interactions;
    }

    public String getTechId() {
        return techId;
    }

    public void setInteractions(List<InteractionsDto> interactions) {
        this.interactions = interactions;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }
}
