/*
 * Maps the tax breakup reply into a status block with result and message and a data block. The
 * data block holds the tax items and the special discounts, each inside its own wrapper with an
 * items list. Callers walk getData, then getTaxBreakup or getDiscounts, then getItems. No field
 * has a setter or default, so each level is null when the reply leaves it out; check every step.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The tax breakup of a prepaid statement (getTaxBreakupByTransaction.do): its taxes and discounts. */
public class TaxBreakupResponse {
    private Status status;
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Status {
        private String result;
        private String message;

        public String getResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Data {
        private TaxBreakup taxBreakup;
        private Discounts discounts;

        public TaxBreakup getTaxBreakup() {
            return taxBreakup;
        }

        public Discounts getDiscounts() {
            return discounts;
        }
    }

    public static class TaxBreakup {
        private List<TaxBreakupItem> items;

        public List<TaxBreakupItem> getItems() {
            return items;
        }
    }

    public static class Discounts {
        private List<SpecialDiscount> items;

        public List<SpecialDiscount> getItems() {
            return items;
        }
    }
}
