/*
 * Carries the receivables part of an account as parsed by Gson: flags, bill amounts and three
 * payment lists, each field bound to the JSON key in its annotation. The accessors read and write
 * the fields directly, with no derived values and no checks between fields.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReceivablesDto {
	@SerializedName(value = "autoPay")
	private boolean autoPay;
	
	@SerializedName(value = "billDate")
	private String billDate;
	
	/**
	 * Amounts are doubles. A key absent from the JSON leaves 0.0, which cannot be told apart from
	 * a sent zero.
	 */
	@SerializedName(value = "billedAmount")
	private double billedAmount;

	@SerializedName(value = "currentAmountDue")
	private double currentAmountDue;
	
	@SerializedName(value = "pastDueBalance")
	private double pastDueBalance;

	/**
	 * The explicit false matches the Java default, so an absent key and a false value read the
	 * same. This flag is stored on its own and is not computed from pastDueBalance.
	 */
	@SerializedName(value = "hasPastDueBalance")
	private boolean hasPastDueBalance = false;
	
	/**
	 * Each payment list is null, not empty, when its key is missing, so callers must null-check
	 * before iterating.
	 */
	@SerializedName(value = "pendingPayments")
	private java.util.ArrayList<PaymentsItemDto> pendingPayments;
	
	@SerializedName(value = "postedPayments")
	private java.util.ArrayList<PaymentsItemDto>postedPayments ;

	@SerializedName(value = "scheduledPayments")
	private java.util.ArrayList<PaymentsItemDto> scheduledPayments;
	
	/**
	 * The two third-party amounts are separate fields, and nothing here adds them into
	 * billedAmount or currentAmountDue.
	 */
	@SerializedName(value = "thirdPartyNonTelecomAmount")
	private double thirdPartyNonTelecomAmount;

	@SerializedName(value = "thirdPartyTelecomAmount")
	private double thirdPartyTelecomAmount;
	
	public String getBillDate() {
		return billDate;
	}

	public double getBilledAmount() {
		return billedAmount;
	}

	public double getCurrentAmountDue() {
		return currentAmountDue;
	}
	
	public double getPastDueBalance() {
		return pastDueBalance;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it alter this
	 * object.
	 */
	public java.util.ArrayList<PaymentsItemDto> getPendingPayments() {
		return pendingPayments;
	}

	public ArrayList<PaymentsItemDto> getPostedPayments() {
		return postedPayments;
	}

	public java.util.ArrayList<PaymentsItemDto> getScheduledPayments() {
		return scheduledPayments;
	}

	public double getThirdPartyNonTelecomAmount() {
		return thirdPartyNonTelecomAmount;
	}

	public double getThirdPartyTelecomAmount() {
		return thirdPartyTelecomAmount;
	}

	public boolean isAutoPay() {
		return autoPay;
	}

	public boolean isHasPastDueBalance() {
		return hasPastDueBalance;
	}
	
	public void setAutoPay(boolean autoPay) {
		this.autoPay = autoPay;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public void setBilledAmount(double billedAmount) {
		this.billedAmount = billedAmount;
	}

	public void setCurrentAmountDue(double currentAmountDue) {
		this.currentAmountDue = currentAmountDue;
	}

	public void setHasPastDueBalance(boolean hasPastDueBalance) {
		this.hasPastDueBalance = hasPastDueBalance;
	}
	
	public void setPastDueBalance(double pastDueBalance) {
		this.pastDueBalance = pastDueBalance;
	}

	public void setPendingPayments(ArrayList<PaymentsItemDto> pendingPayments) {
		this.pendingPayments = pendingPayments;
	}

	public void setPostedPayments(ArrayList<PaymentsItemDto> postedPayments) {
		this.postedPayments = postedPayments;
	}
	
	public void setScheduledPayments(ArrayList<PaymentsItemDto> scheduledPayments) {
		this.scheduledPayments = scheduledPayments;
	}

	public void setThirdPartyNonTelecomAmount(double thirdPartyNonTelecomAmount) {
		this.thirdPartyNonTelecomAmount = thirdPartyNonTelecomAmount;
	}

	public void setThirdPartyTelecomAmount(double thirdPartyTelecomAmount) {
		this.thirdPartyTelecomAmount = thirdPartyTelecomAmount;
	}
}
