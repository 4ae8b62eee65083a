/*
 * Holds outage details and notification contacts: ids, start and estimated repair times, contact
 * strings and several flags, each with a getter and setter and no other logic. Times are kept as
 * strings, so any parsing or formatting happens outside this class.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class MelleMex {

   /**
    * Every string starts empty, so the getters return null only if a setter has stored null.
    */
   private String outageId = "";
   private String outageMessageId = "";
   private String outageStartTime = "";
   private String estRepairTime = "";
   private boolean allowNotification = false;
   private boolean isServiceImpacting = false;
   /**
    * These three contact fields are package-private, so classes in this package can change them
    * without the setters, unlike the private fields around them.
    */
   String smsNumber = "";
   String emailAddress = "";
   String callBackTn = "";
   /**
    * The only flag that starts true; all the other flags start false.
    */
   private boolean isCurrentOutage = true;
   private boolean isRebootModem = false;

    public String getOutageId() {
        return outageId;
    }

    public void setOutageId(String outageId) {
        this.outageId = outageId;
    }

    public String getOutageMessageId() {
        return outageMessageId;
    }

    public void setOutageMessageId(String outageMessageId) {
        this.outageMessageId = outageMessageId;
    }

    public String getOutageStartTime() {
        return outageStartTime;
    }

    public void setOutageStartTime(String outageStartTime) {
        this.outageStartTime = outageStartTime;
    }

    public String getEstRepairTime() {
        return estRepairTime;
    }

    public void setEstRepairTime(String estRepairTime) {
        this.estRepairTime = estRepairTime;
    }

    public boolean isServiceImpacting() {
        return isServiceImpacting;
    }

    public void setServiceImpacting(boolean serviceImpacting) {
        // Setters for the is-prefixed fields drop the prefix in the parameter name but still write
        // that same field.
        isServiceImpacting = serviceImpacting;
    }

    public boolean isAllowNotification() {
        return allowNotification;
    }

    public void setAllowNotification(boolean allowNotification) {
        this.allowNotification = allowNotification;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getCallBackTn() {
        return callBackTn;
    }

    public void setCallBackTn(String callBackTn) {
        this.callBackTn = callBackTn;
    }

    public boolean isRebootModem() {
        return isRebootModem;
    }

    public void setRebootModem(boolean rebootModem) {
        isRebootModem = rebootModem;
    }

    public boolean isCurrentOutage() {
        return isCurrentOutage;
    }

    public void setCurrentOutage(boolean currentOutage) {
        isCurrentOutage = currentOutage;
    }
}
