/*
 * Turns a bill snapshot (BillData), the profile type, the account status and the paperless
 * settings into display strings and flags for billing screens. The two private helpers format the
 * AutoPay date and the due date. The public message builders call them, often twice in one branch,
 * so the stored date string is parsed again on each call. Nothing is cached: every getter
 * recomputes from the fields set once in the constructor. Most getters return "", "0.00" or false
 * when billData is null.
 */
package com.galnodex.ctl_droid_wrap.model.dataModel;

import app.util.DateUtils;
import app.util.TextHelper;

import android.content.Context;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillPaymentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AccountBillingNew {

    AccountStatus accountStatus;
    BillData billData;
    ProfileType profileType;
    PaperLessBilling paperLessBilling;
    TextHelper stringUtils;
    DateFormatter dateFormatter;

    public AccountBillingNew(TextHelper stringUtils, DateFormatter dateFormatter, ProfileType profileType, AccountStatus accountStatus, BillData billData, PaperLessBilling paperLessBilling) {
        this.stringUtils = stringUtils;
        this.dateFormatter = dateFormatter;
        this.profileType = profileType;
        this.billData = billData;
        this.accountStatus = accountStatus;
        this.paperLessBilling = paperLessBilling;

    }

    // cross year shown
    private String getOnlyAutoPayFormatByYear() {
        // A null or empty AutoPay date gives "", which callers test with isEmpty() to pick a
        // wording that has no date.
        if (billData == null) {
            return "";
        }

        if (billData.getAutoPayDate() == null) {
            return "";
        }
        if (billData.getAutoPayDate().isEmpty()) {
            return "";
        }

        // The stored string is parsed with the DateUtils MMMM_D_YYYY pattern, and its year is
        // compared with the current year taken from Calendar.getInstance().
        Date paymentDate = dateFormatter.parseDate(billData.getAutoPayDate(), DateUtils.DateFormat2.MMMM_D_YYYY.getFormat());
        Calendar c = dateFormatter.toCalendar(paymentDate);

        Calendar c2 = Calendar.getInstance();
        // Suspended or inactive accounts drop the year only when the date falls in the current
        // year; otherwise the raw stored string, year included, is returned. All other statuses
        // always get month and day only, whatever the year.
        if (accountStatus == AccountStatus.SUSPENDED || accountStatus == AccountStatus.INACTIVE) {
            if (c2.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
                return dateFormatter.formatDate(paymentDate, "MMMM d");
            } else {
                return billData.getAutoPayDate();
            }
        }
        return dateFormatter.formatDate(paymentDate, "MMMM d");
    }

    // cross year shown
    private String getOnlyDueDateFormatByYear() {
        if (billData == null) {
            return "";
        }

        if (billData.getDueDate() == null) {
            return "";
        }
        if (billData.getDueDate().isEmpty()) {
            return "";
        }


        // The due date is parsed with the literal pattern "MMMM d yyyy". The year rule is the same
        // as for the AutoPay date: suspended or inactive accounts keep the stored string when the
        // year differs from the current one.
        Date paymentDate = dateFormatter.parseDate(billData.getDueDate(), "MMMM d yyyy");
        Calendar c = dateFormatter.toCalendar(paymentDate);

        Calendar c2 = Calendar.getInstance();
        if (accountStatus == AccountStatus.SUSPENDED || accountStatus == AccountStatus.INACTIVE) {
            if (c2.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
                return dateFormatter.formatDate(paymentDate, "MMMM d");
            } else {
                return billData.getDueDate();
            }
        }
        return dateFormatter.formatDate(paymentDate, "MMMM d");
    }

    public String getAmount() {
        if (billData == null) {
            return "0.00";
        }

        // Only prepaid suspended accounts read the amount from the invoice total string. A null,
        // empty or unparseable value gives "0.00", and "12.5" becomes "12.50".
        if (profileType == ProfileType.PRE_PAID && accountStatus == AccountStatus.SUSPENDED) {

            if (billData.getInvoiceTotalCharge() == null) {
                return "0.00";
            } else if (billData.getInvoiceTotalCharge().isEmpty()) {
                return "0.00";
            } else {
                try {
                    double doubleVal = Double.parseDouble(billData.getInvoiceTotalCharge());
                    return String.format(Locale.US, "%.2f", doubleVal);
                } catch (Exception e) {
                    return "0.00";
                }
            }

        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.2f", billData.getAmount());
    }

    public String getAutoPayForBillingSettings() {
        if (billData == null) {
            return "";
        }
        // Only postpaid profiles get text. A due amount of zero or less is checked before the
        // AutoPay date, so an enrolled account with no balance never shows a date.
        if (profileType == ProfileType.POST_PAID) {
            if (billData.isAutoPay()) {
                if (getDueAmount() <= 0) {
                    return "You’re enrolled. You have no balance due, so no payment will be made at this time.";
                } else if (!getOnlyAutoPayFormatByYear().isEmpty()) {
                    return "You’re enrolled. Next payment will be on\n" + getOnlyAutoPayFormatByYear() + ".";
                } else {
                    return "You’re enrolled.";
                }
            } else {
                return "You’re not enrolled. Give it a try!";
            }
        }
        return "";
    }

    public BillData getBillData() {
        return billData;
    }

    public String getCreditCardType() {
        // Expects billData and its card type to be non-null. The PayPal label is used only for
        // prepaid profiles whose card type equals "PAYPAL" ignoring case. Every other case gets
        // "Card", two spaces and four bullets, then the last four digits.
        if (profileType == ProfileType.PRE_PAID && billData.getCardType().equalsIgnoreCase("PAYPAL")) {
            return "PayPal";
        } else {
            return "Card" + "  " + "\u2022" + " " + "\u2022" + " " + "\u2022" + " " + "\u2022" + " " + billData.getCardLast4Digit();
        }
    }

    public Double getDueAmount() {
        // Missing bill data counts as 0.0, so the callers' "<= 0" tests treat it as no balance
        // due.
        return billData == null ? 0.0 : billData.getAmount();
    }

    public String getDueDate() {

        if (billData == null) {
            return "";
        }

        // Postpaid inactive accounts have their own branch. It differs from the general branch
        // only in wording: "Payment due by \n" has a space before the line break, and AutoPay with
        // no date reads "Will be paid by AutoPay" without "before the due date".
        if (profileType == ProfileType.POST_PAID && accountStatus == AccountStatus.INACTIVE) {
            if (getDueAmount() <= 0) {
                if (billData.isAutoPay()) {
                    return "No balance due at this time. Your next bill will be paid through AutoPay.";
                } else {
                    return "No balance due at this time";
                }
            } else if (!billData.isAutoPay()) {

                if (getOnlyDueDateFormatByYear().isEmpty()) {
                    return "";
                }

                return "Payment due by \n" + getOnlyDueDateFormatByYear();
            } else if (! getOnlyAutoPayFormatByYear().isEmpty()) {
                return "Will be paid by AutoPay on " + getOnlyAutoPayFormatByYear();
            } else {
                return "Will be paid by AutoPay";
            }

        } else {

            // A postpaid account with nothing due gets the no-balance text. A prepaid account with
            // nothing due falls through to "".
            if (profileType == ProfileType.POST_PAID && getDueAmount() <= 0) {
                if (billData.isAutoPay()) {
                    return "No balance due at this time. Your next bill will be paid through AutoPay.";
                } else {
                    return "No balance due at this time";
                }
            } else if (getDueAmount() > 0) {
                // A prepaid account with a balance names the payment source: "PayPal account" when
                // the card type is "paypal" ignoring case, otherwise the masked last four digits.
                // When there is no due date, the masked account is shown even for PayPal.
                if (profileType == ProfileType.PRE_PAID) {
                    if (!getOnlyDueDateFormatByYear().isEmpty()) {
                        return "Next payment on " + getOnlyDueDateFormatByYear() + " from "
                                + (billData.getCardType().equalsIgnoreCase("paypal") ? "PayPal account" : "account" + " • • • • " + billData.getCardLast4Digit());
                    } else {
                        return "Next payment from account • • • • " + billData.getCardLast4Digit();
                    }
                } else if (profileType == ProfileType.POST_PAID) {
                    if (billData.isAutoPay()) {
                        if (getOnlyAutoPayFormatByYear().isEmpty()) {
                            return "Will be paid through AutoPay before the due date";
                        } else {
                            return "Will be paid by AutoPay on " + getOnlyAutoPayFormatByYear();
                        }
                    } else {
                        if (getOnlyDueDateFormatByYear().isEmpty()) {
                            return "";
                        } else {
                            return "Payment due by " + "\n" + getOnlyDueDateFormatByYear();
                        }
                    }
                }
            }
            return "";
        }
    }

    public String getFormatErrorMessage(Context context, MyBill myBill) {
        // Only declined payments produce text. The payment_failed resource gets either a line
        // break plus the error message or "" as its format argument, and the error message must be
        // non-null.
        if (myBill.getBillingPaymentType() == BillPaymentType.DECLINED) {
            if (!myBill.getErrorMessage().isEmpty()) {
                return context.getString(R.string.payment_failed, "\n" + myBill.getErrorMessage());
            } else {
                return context.getString(R.string.payment_failed, "");
            }
        }
        return "";
    }

    public PaperLessBilling getPaperLessBilling() {
        return paperLessBilling;
    }

    public String getPaperLessBillingSettings() {
        // The null check here is what lets isPaperLessBilling() below be called safely. Only
        // postpaid profiles get text, and the service email is named only when it is non-empty.
        if (paperLessBilling == null) {
            return "";
        }
        if (profileType == ProfileType.POST_PAID) {
            if (isPaperLessBilling()) {
                if (paperLessBilling.getAccountServiceEmail().isEmpty()) {
                    return "You’re enrolled.";
                } else {
                    return "You’re enrolled. Notifications will be sent to " + paperLessBilling.getAccountServiceEmail() + ".";
                }
            } else {
                return "You’re not enrolled. Sign up and save a tree.";
            }
        }
        return "";
    }

    public String getRecentAmount() {
        if (billData == null) {
            return "$0.00";
        }
        // Totals of zero or less show "$0.00". A positive total uses the default locale, so its
        // decimal separator follows the device, unlike getAmount(); for example 45.5 becomes
        // "$45.50".
        if (billData.getRecentBill().getTotalAmount() <= 0) {
            return "$0.00";
        } else {
            return String.format("$%.2f", billData.getRecentBill().getTotalAmount());
        }
    }

    public String getRecentDate() {
        if (billData == null) {
            return "";
        }
        return billData.getRecentBill().getDate();
    }

    public String getTimelyMessaging() {

        if (billData == null) {
            return "";
        }

        // A prepaid account shows the next payment date only when it is neither suspended nor
        // inactive, has a positive balance and has a non-empty due date. In every other prepaid
        // case the result is "".
        if (profileType == ProfileType.PRE_PAID) {
            if (accountStatus == AccountStatus.SUSPENDED) {
                return "";
            } else if (accountStatus == AccountStatus.INACTIVE) {
                return "";
            } else {
                if (getDueAmount() > 0) {
                    if (!getOnlyDueDateFormatByYear().isEmpty()) {
                        return "Next payment on " + getOnlyDueDateFormatByYear();
                    } else {
                        return "";
                    }

                } else {
                    return "";
                }
            }
        } else if (profileType == ProfileType.POST_PAID) {
            // Among postpaid accounts only suspended ones are silenced; inactive ones still get
            // AutoPay or due-date wording.
            if (accountStatus == AccountStatus.SUSPENDED) {
                return "";
            } else if (billData.isAutoPay()) {
                if (getDueAmount() <= 0) {
                    return "You have no balance due at this time";
                } else {
                    if (getOnlyAutoPayFormatByYear().isEmpty()) {
                        return "Next payment will be paid through\n" + "AutoPay before the due date";
                    } else {
                        return "Next AutoPay payment will be on\n" + getOnlyAutoPayFormatByYear();
                    }
                }
            } else {
                if (getDueAmount() <= 0) {
                    return "You have no balance due at this time";
                } else {

                    if (getOnlyDueDateFormatByYear().isEmpty()) {
                        return "";
                    } else {
                        return "Next payment due by\n" + getOnlyDueDateFormatByYear();
                    }
                }
            }
        }
        return "";
    }

    public boolean isAutoPayEnabled() {
        if (billData == null) {
            return false;
        }
        return billData.isAutoPay();
    }

    public boolean isPaperLessBilling() {
        // Requires paperLessBilling to be non-null.
        return paperLessBilling.isPaperlessBilling();
    }


}
