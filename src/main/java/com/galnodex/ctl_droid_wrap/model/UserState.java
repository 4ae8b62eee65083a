package com.galnodex.ctl_droid_wrap.model;

import java.util.List;
import java.util.Map;

/**
 * What the session knows of the signed-out user's service: the accounts (by billing system) whose
 * online access can be set up right after the self-install.
 */
public class UserState {
    private ServiceInfo serviceInfo;

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /**
     * Each level of getServiceInfo().getAccountLookup() can be null. Check it before reading the
     * maps.
     */
    public static class ServiceInfo {
        private AccountLookup accountLookup;
        private Subscription subscription;

        public AccountLookup getAccountLookup() {
            return accountLookup;
        }

        /** The service's subscription and its plan. */
        public Subscription getSubscription() {
            return subscription;
        }
    }

    public static class Subscription {
        private Plan plan;

        public Plan getPlan() {
            return plan;
        }
    }

    public static class Plan {
        /** PENDING while the plan's order is open. */
        private String status;

        /**
         * Compared as a string against "PENDING".
         */
        public String getStatus() {
            return status;
        }
    }

    /**
     * The keys are the account numbers. For CRIS only the key set matters.
     */
    public static class AccountLookup {
        /** CRIS account numbers found (the value is not read). */
        private Map<String, Object> crisAccounts;
        /** ENS account numbers found, each with the units it covers (empty: every unit). */
        private Map<String, List<String>> ensAccounts;

        public Map<String, Object> getCrisAccounts() {
            return crisAccounts;
        }

        public Map<String, List<String>> getEnsAccounts() {
            return ensAccounts;
        }
    }
}
