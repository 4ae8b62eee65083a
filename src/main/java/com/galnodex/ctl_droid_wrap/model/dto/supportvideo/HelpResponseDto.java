/*
 * Gson-mapped help entry pairing an option label with a nested list of HelpDto items read from
 * moreOptions.
 */
package com.galnodex.ctl_droid_wrap.model.dto.supportvideo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpResponseDto {
  @SerializedName("option")
  private String option;

  /**
   * Starts null, so callers must check before iterating when the response omits moreOptions.
   */
  @SerializedName("moreOptions")
  private List<HelpDto> moreOptions = null;

  public List<HelpDto> getMoreOptions() {
    return moreOptions;
  }

  public String getOption() {
    return option;
  }

  public void setMoreOptions(List<HelpDto> moreOptions) {
    this.moreOptions = moreOptions;
  }

  public void setOption(String option) {
    this.option = option;
  }
}
