/*
 * Builds the row models and status values the billing screen shows, drawing on two sources. The
 * account source supplies profile type, product, billing and status; the product gateway only
 * answers BYOM eligibility. Each create method returns a new model stamped with the current
 * profile type, and createHeader also chooses a subtitle from order status and install type.
 * Nothing is cached: every getter asks its source again, so values follow the source's current
 * state. position is only held for callers to set and read back.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.MainBill;

import android.text.TextUtils;

import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoComingSoon;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoMostRecentStatements;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoPaymentMethod;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentUiState;

import app.base.BaseViewModel;
import app.billing.BillingAccountSource;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import app.repository.AppDataGateway;
import app.util.TextBuilder;

/**
 * View Model
 */
public class MainBillViewModel extends BaseViewModel<BillAndPaymentUiState> {
    private final BillingAccountSource accountRepository;
    private final AppDataGateway productRepository;
    /**
     * Formats the header's due dates and the card expiry text.
     */
    DateFormatter formatter;
    private int position;

    public MainBillViewModel(BillingAccountSource myBillProvider, AppDataGateway myProductProvider, DateFormatter dateFormatter) {
        super();
        this.accountRepository = myBillProvider;
        this.productRepository = myProductProvider;
        this.formatter = dateFormatter;
    }

    @Override
    public TextBuilder createState() {
        // The state is labelled with the class's simple name, "MainBillViewModel", and kept in
        // uiState.
        this.uiState = new TextBuilder(this.getClass().getSimpleName());
        return this.uiState;
    }

    /**
     * Getter for Account Billing
     */
    public AccountBillingNew getAccountBilling() {
        return this.accountRepository.getAccountBilling();
    }

    /**
     * Getter for Account Status
     */
    public AccountStatus getAccountStatus() {
        return accountRepository.getAccountStatus();
    }
    /**
     * Returns the bill data, or an empty one when no account billing is available
     */
    public BillData getBillData() {
        // Falls back to a new empty BillData when there is no account billing at all.
        if (getAccountBilling() != null) {
            return getAccountBilling().getBillData();
        } else {
            return new BillData();
        }
    }

    public BillingType getBillingType() {
        return accountRepository.getBillingType();
    }

    public BeltaRoComingSoon createComingSoon() {
        BeltaRoComingSoon beltaRoComingSoon = new BeltaRoComingSoon();
        beltaRoComingSoon.mProfileType = getProfileType();
        return beltaRoComingSoon;
    }

    //region HEADERS
    public BeltaRoProduct getProduct() {
        return accountRepository.getBeltaRoProduct();
    }

    public BeltaRoHeader createHeader() {
        // Profiles other than the two early-life types keep this empty subtitle.
        String subTitle = "";
        BeltaRoHeader header = new BeltaRoHeader();
        header.mProfileType = getProfileType();
        header.isOrderStatusCancelled = getProduct().isOrderStatusCancelled();
        // A cancelled order takes priority. Otherwise a tech install uses the dispatch due date
        // and a self install uses the order-committed due date. An empty formatted date selects
        // the WITHOUT_DATE variant; for example, an early-life prepaid tech install whose date
        // formats to "" gets HEADER_ORDER_STATUS_WITHOUT_DATE.
        if (header.mProfileType == ProfileType.EARLY_LIFE_POSTPAID || header.mProfileType == ProfileType.EARLY_LIFE_PREPAID) {
            if (getProduct().isOrderStatusCancelled()) {
                subTitle = "HEADER_ORDER_STATUS_CANCELLED";
            } else if (getProduct().isTechInstall()) {
                String formattedDate = formatter.formatDate(getProduct().getDispatchDueDate(), "MMMM dd");
                // Whichever date is used, it is stored in orderCommittedDueDate, including the
                // dispatch date.
                header.orderCommittedDueDate = formattedDate;
                subTitle = !formattedDate.isEmpty() ? "HEADER_ORDER_STATUS_WITH_DATE" : "HEADER_ORDER_STATUS_WITHOUT_DATE";
            } else if (!getProduct().isTechInstall()) {
                String formattedDate = formatter.formatDate(getProduct().getOrderCommittedDueDate(), "MMMM dd");
                header.orderCommittedDueDate = formattedDate;
                subTitle = !formattedDate.isEmpty() ? "HEADER_SELF_INSTALL_WITH_DATE" : "HEADER_SELF_INSTALL_WITHOUT_DATE";
            }
        }
        // The title is the same for every profile type.
        header.title = "TITLE_BILLING";
        header.subTitle = subTitle;
        return header;
    }
    //endregion

    //region Billing List Items
    public BeltaRoMostRecentStatements createStatements() {
        BeltaRoMostRecentStatements mostRecentStatements = new BeltaRoMostRecentStatements();
        mostRecentStatements.mProfileType = getProfileType();
        return mostRecentStatements;
    }

    public BeltaRoPaymentMethod createPaymentMethod() {
        BeltaRoPaymentMethod paymentMethod = new BeltaRoPaymentMethod();
        paymentMethod.mProfileType = getProfileType();
        return paymentMethod;
    }


    public int getPosition() {
        return position;
    }

    /**
     * Returns the paperless billing data, or an empty one when no account billing is available
     */
    public PaperLessBilling getPaperLessBilling() {
        if (getAccountBilling() != null) {
            return getAccountBilling().getPaperLessBilling();
        } else {
            return new PaperLessBilling();
        }
    }

    public ProfileType getProfileType() {
        return accountRepository.getProfileType();
    }

    public boolean isByomEligible() {
        // Eligibility comes from the product gateway, not the account source that the other
        // getters use.
        BeltaRoProduct eligibilityProduct = productRepository.getBeltaRoProduct2();
        if (eligibilityProduct == null) return false;
        // Requires both internet and BYOM; a missing product counts as not eligible.
        return eligibilityProduct.isHasInternet() && eligibilityProduct.isHasBYOM();
    }

    public boolean hasAutoPay() {
        // No account billing means no autopay.
        return getAccountBilling() != null && getAccountBilling().isAutoPayEnabled();
    }

    public boolean isBeltaRo() {
        // True only for EARLY_LIFE_POSTPAID and EARLY_LIFE_PREPAID. Both the fragment's tracking
        // page and the header subtitle rules key off these two types.
        return getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || getProfileType() == ProfileType.EARLY_LIFE_PREPAID;
    }

    //region Methods
    public boolean isPaperLessEnabled() {
        return getAccountBilling().isPaperLessBilling();
    }

    public String getPaymentMethodText() {
        String paymentText = "";
        // The text stays empty unless a card expiry exists and formats to a non-empty string.
        if (getBillData() != null && !TextUtils.isEmpty(getBillData().getCardExpiryDate())) {

            String expiryDate = getBillData().getCardExpiryDate();
            String formattedDate = formatter.formatCardExpiry(expiryDate);

            if (!TextUtils.isEmpty(formattedDate)) {
                if (!TextUtils.isEmpty(getBillData().getCardLast4Digit())) {
                    // With last four digits 1234 and a formatted expiry of 12/25, this gives "Your
                    // payment method · · · · 1234 12/25"; without the digits it is "Your payment
                    // method 12/25".
                    paymentText = "Your payment method " + "\u00b7 " + "\u00b7 " + "\u00b7 " + "\u00b7 " + getBillData().getCardLast4Digit() + " " + formattedDate;
                } else {
                    paymentText = "Your payment method " + formattedDate;
                }

            }
        }

        return paymentText;
    }
    //endregion

    public void setPosition(int position) {
        this.position = position;
    }
}
