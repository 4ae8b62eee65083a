/*
 * Carries one subscription's id, auto-pay indicator, billing interval and payment list, with the
 * start, end and next-bill dates held as ServerDateDto objects rather than strings. Gson maps each
 * field from its @SerializedName key. Every method is a plain get or set with no derived values,
 * so any schedule calculation is done by callers.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

import java.util.List;

public class SPSubscriptionDto {

  /**
   * Kept as the raw String from the response; nothing here converts it to a boolean, so callers
   * compare its text themselves.
   */
  @SerializedName("autoPayIndicator")
  private String autoPayIndicator;

  /**
   * Null rather than empty when "payments" is missing.
   */
  @SerializedName("payments")
  private List<SPPaymentDto> payments;

  /**
   * Like the other two ServerDateDto fields, this is null when its key is absent from the
   * response.
   */
  @SerializedName("subscriptionEndDate")
  private ServerDateDto subscriptionEndDate;

  @SerializedName("subscriptionId")
  private String subscriptionId;

  /**
   * A count paired with subscriptionIntervalType, which gives its unit, so the number means
   * nothing without the type. As a primitive long, it reads 0 when the key is absent.
   */
  @SerializedName("subscriptionInterval")
  private long subscriptionInterval;

  @SerializedName("subscriptionIntervalType")
  private String subscriptionIntervalType;

  @SerializedName("subscriptionNextBillDate")
  private ServerDateDto subscriptionNextBillDate;

  @SerializedName("subscriptionStartDate")
  private ServerDateDto subscriptionStartDate;

  public String getAutoPayIndicator() {
    return autoPayIndicator;
  }

  public List<SPPaymentDto> getPayments() {
    return payments;
  }

  public ServerDateDto getSubscriptionEndDate() {
    return subscriptionEndDate;
  }

  public String getSubscriptionId() {
    return subscriptionId;
  }

  public long getSubscriptionInterval() {
    return subscriptionInterval;
  }

  public String getSubscriptionIntervalType() {
    return subscriptionIntervalType;
  }

  public ServerDateDto getSubscriptionNextBillDate() {
    return subscriptionNextBillDate;
  }

  public ServerDateDto getSubscriptionStartDate() {
    return subscriptionStartDate;
  }

  public void setAutoPayIndicator(String autoPayIndicator) {
    this.autoPayIndicator = autoPayIndicator;
  }

  public void setPayments(List<SPPaymentDto> payments) {
    this.payments = payments;
  }

  public void setSubscriptionEndDate(ServerDateDto subscriptionEndDate) {
    this.subscriptionEndDate = subscriptionEndDate;
  }

  public void setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public void setSubscriptionInterval(long subscriptionInterval) {
    this.subscriptionInterval = subscriptionInterval;
  }

  public void setSubscriptionIntervalType(String subscriptionIntervalType) {
    this.subscriptionIntervalType = subscriptionIntervalType;
  }

  public void setSubscriptionNextBillDate(ServerDateDto subscriptionNextBillDate) {
    this.subscriptionNextBillDate = subscriptionNextBillDate;
  }

  public void setSubscriptionStartDate(ServerDateDto subscriptionStartDate) {
    this.subscriptionStartDate = subscriptionStartDate;
  }



}
