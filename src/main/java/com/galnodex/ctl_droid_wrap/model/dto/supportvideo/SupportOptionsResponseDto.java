/*
 * Gson-mapped support options response, built on BaseResponse, that groups help entries into
 * postpaid and prepaid lists of HelpResponseDto plus a belrenia list of plain HelpDto items.
 */
package com.galnodex.ctl_droid_wrap.model.dto.supportvideo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

import java.util.ArrayList;

public class SupportOptionsResponseDto extends BaseResponse {

  /**
   * Each list starts empty, so a key missing from the JSON leaves an empty list instead of null,
   * though the setters can still replace a list with null.
   */
  @SerializedName("postpaid")
  ArrayList<HelpResponseDto> postPaid = new ArrayList<>();
  @SerializedName("prepaid")
  ArrayList<HelpResponseDto> prepaid = new ArrayList<>();
  @SerializedName("belrenia")
  ArrayList<HelpDto> belrenia = new ArrayList<>();

  public ArrayList<HelpResponseDto> getPostPaid() {
    return postPaid;
  }

  public ArrayList<HelpResponseDto> getPrepaid() {
    return prepaid;
  }

  public ArrayList<HelpDto> getBelrenia() {
    return belrenia;
  }

  public void setPostPaid(ArrayList<HelpResponseDto> postPaid) {
    this.postPaid = postPaid;
  }

  public void setPrepaid(ArrayList<HelpResponseDto> prepaid) {
    this.prepaid = prepaid;
  }

  public void setBelrenia(ArrayList<HelpDto> belrenia) {
    this.belrenia = belrenia;
  }
}
