/*
 * Holds a repair ticket reply: an ApiResponse, a technician id, a wtn value and a list of
 * TroubleReport entries, on top of whatever CommonNetworkApiAttributes supplies.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.util.List;

public final class RepairTicketResponse extends CommonNetworkApiAttributes {
    /**
     * No constructor is declared, so every field is null until it is set, and getTroubleReports
     * can return null rather than an empty list.
     */
    private ApiResponse apiResponse;
    private String techId;
    private List<TroubleReport> troubleReports;
    private String wtn;

    public final ApiResponse getApiResponse() {
        return this.apiResponse;
    }

    public final String getTechId() {
        return this.techId;
    }

    public final List<TroubleReport> getTroubleReports() {
        return this.troubleReports;
    }

    public final String getWtn() {
        return this.wtn;
    }

    public final void setApiResponse(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    public final void setTechId(String techId) {
        this.techId = techId;
    }

    public final void setTroubleReports(List<TroubleReport> troubleReports) {
        this.troubleReports = troubleReports;
    }

    public final void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
