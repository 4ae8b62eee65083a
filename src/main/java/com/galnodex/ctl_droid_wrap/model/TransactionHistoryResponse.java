/*
 * Wraps the transaction list in a data block. getData and getTransactions each return null when
 * the reply omits them, so check both.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The prepaid transaction history answer (getTransactionHistory.do): its transactions. */
public class TransactionHistoryResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TransactionItem> transactions;

        public List<TransactionItem> getTransactions() {
            return transactions;
        }
    }
}
