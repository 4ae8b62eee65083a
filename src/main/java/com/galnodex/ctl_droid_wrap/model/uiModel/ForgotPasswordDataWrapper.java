/*
 * Holds the values passed through a password-reset flow (user name, email, company owner id,
 * domain, challenge type, a question and its id, and a reset message), each with a getter and
 * setter and no other logic.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class ForgotPasswordDataWrapper {

    /**
     * Package-private, so classes in this package can set these directly; no field is checked for
     * null.
     */
    String username = "";
    String email = "";
    /**
     * The only field without an initializer, so getCompanyOwnerId() returns null until its setter
     * runs, while the other getters start out returning an empty string.
     */
    private String companyOwnerId;
    String domain = "";
    String challengeType = "";
    String questionId = "";
    String question = "";
    String resetMessage = "";

    public String getResetMessage() {
        return resetMessage;
    }

    public void setResetMessage(String resetMessage) {
        this.resetMessage = resetMessage;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getChallengeType() {
        return challengeType;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
