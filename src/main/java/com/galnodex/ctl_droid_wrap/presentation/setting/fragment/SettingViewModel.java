package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.base.BaseViewModel;
import app.repository.AppDataGateway;
import app.util.TextBuilder;

import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoUserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoPaymentMethod;
import com.galnodex.ctl_droid_wrap.utils.biometrics.ClBiometricManager;

import data.account.BillingRepository;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import common.Resource;

import scheduler.SchedulerProvider;

/**
 * Settings screen state. It reads account, profile and product flags from the two repositories and
 * keeps two biometric-related flags that the callback below exposes.
 */
public class SettingViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<ConfirmableState>> resultLiveData = new MutableLiveData<>();
    private final BillingRepository accountManager;
    private final AppDataGateway productManager;
    private final SchedulerProvider schedulerProvider;



    DateFormatter navigationHandler;

    private boolean biometricPending;
    private boolean emailChangePending;
    public SettingViewModel(final SchedulerProvider schedulerProvider, final BillingRepository accountManager, final AppDataGateway productManager) {
        this.schedulerProvider = schedulerProvider;
        this.accountManager = accountManager;
        this.productManager = productManager;
    }

    @Override
    public TextBuilder createState() {
        // A fresh TextBuilder keyed by the simple class name replaces any earlier uiState each
        // time this is called.
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    public AccountStatus getAccountStatus() {
        return accountManager.getAccountStatus();
    }

    public String getUserDisplayName() {
        // Returns the value of getBaid() from the billing repository, not a composed name.
        return accountManager.getUserAccount().getBaid();
    }

    public ClBiometricManager.StatusCallback getBiometricCallback() {
        return biometricCallback;
    }

    public BeltaRoHeader createBeltaRoHeader() {
        final BeltaRoHeader header = new BeltaRoHeader();

        // These are key strings, not display text; whoever renders the header resolves them.
        header.subTitle = "SETTINGS_HEADER_SUB_TITLE";
        header.title = "TITLE_SETTINGS";

        return header;
    }

    public  BeltaRoPaymentMethod createPaymentMethod(){
        final BeltaRoPaymentMethod paymentMethod = new BeltaRoPaymentMethod();

        paymentMethod.mProfileType = getProfileType();

        return paymentMethod;
    }

    public  BeltaRoUserAccount createUserAccount(){
        final BeltaRoUserAccount userAccount = new BeltaRoUserAccount();
        // getProfile() is called once per field; each call goes back to the repository. A null
        // profile model throws here.
        userAccount.firstName = getProfile().getProfileFirstName();
        userAccount.lastName = getProfile().getProfileLastName();
        userAccount.userName = getProfile().getProfileUserName();
        userAccount.emailAddress = getProfile().getProfileEmail();
        userAccount.mProfileType = getProfileType();
        return userAccount;
    }

    public boolean isEligible() {
        return productManager.isNotificationsEnabled();
    }

    public ProfileModelNew getProfile(){
        return accountManager.getProfileModel();
    }

    public ProfileType getProfileType() {
        return accountManager.getProfileType();
    }

    public MutableLiveData<Resource<ConfirmableState>> getResultLiveData() {
        return resultLiveData;
    }

    public boolean hasInternetAndByomProduct() {
        // With no early-life product, the result is false, not an exception.
        BeltaRoProduct beltaRoProduct = accountManager.getUserAccount().getBeltaRoProduct();
        if(beltaRoProduct == null)
            return false;
        else
        return beltaRoProduct.isHasInternet() && beltaRoProduct.isHasBYOM();
    }

    public boolean isBeltaRoCustomer(){
        // Only the two EARLY_LIFE profile types count; every other type, including null, yields
        // false.
        return (getProfileType() == ProfileType.EARLY_LIFE_POSTPAID || getProfileType() == ProfileType.EARLY_LIFE_PREPAID);
    }

    public boolean isPaperlessBilling() {
        // Throws if getPaperlessBilling() returns null.
        return accountManager.getPaperLessBilling().isPaperlessBilling();
    }

    /**
     * Maps the callback's getters and setters onto this view model's state. isDismissed/setEnabled
     * share biometricPending, isFailed/setRequired share emailChangePending, and
     * isAvailable/setVisible go straight to the repository's biometrics-enrolled flag.
     */
    ClBiometricManager.StatusCallback biometricCallback = new ClBiometricManager.StatusCallback() {
        @Override
        public boolean isDismissed() {
            return biometricPending;
        }

        @Override
        public boolean isAvailable() {
            return accountManager.isBiometricsEnrolled();
        }

        @Override
        public boolean isFailed() {
            return emailChangePending;
        }

        @Override
        public void setVisible(boolean visibility) {
            accountManager.setBiometricsEnrolled(visibility);
        }

        @Override
        public void setEnabled(boolean value) {
            biometricPending = value;
        }

        @Override
        public void setRequired(boolean required) {
                emailChangePending = required;
        }
    };
}
