/*
 * Plain holder of dialog state: the AccountList is made once with the state and never replaced, so
 * callers change its contents rather than swap it.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.ArrayList;
import java.util.List;

/** The switch-account dialog: its list of accounts with the chosen one, and whether the list is open. */
public class AccountSwitchState {
    private final AccountList accountList = new AccountList();
    /**
     * Starts false, so the list is closed until setExpanded(true).
     */
    private boolean expanded;

    public AccountList getAccountList() {
        return accountList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public static class AccountList {
        /**
         * Starts empty; getAccounts returns this live list, and setAccounts replaces it with the
         * caller's own.
         */
        private List<AccountSelection> accounts = new ArrayList<>();
        /**
         * Null until setSelectedAccount is called.
         */
        private AccountSelection selectedAccount;

        public List<AccountSelection> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountSelection> accounts) {
            this.accounts = accounts;
        }

        public AccountSelection getSelectedAccount() {
            return selectedAccount;
        }

        public void setSelectedAccount(AccountSelection selectedAccount) {
            this.selectedAccount = selectedAccount;
        }
    }
}
