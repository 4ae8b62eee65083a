package com.galnodex.ctl_droid_wrap.model;

/** The body of the prepaid invoice and transaction requests: which statements, for which account. */
public class StatementListRequest {
    /**
     * The prepaid invoice request fills this field. The history request fills transactionType
     * instead.
     */
    private String statementType;
    private AccountRequest account;

    public String getStatementType() {
        return statementType;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public AccountRequest getAccount() {
        return account;
    }

    public void setAccount(AccountRequest account) {
        this.account = account;
    }

    /**
     * Null unless set, so a request that leaves it out carries only the statement type.
     */
    private String transactionType;

    /** Which transactions the history request asks for ("ALL"). */
    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
