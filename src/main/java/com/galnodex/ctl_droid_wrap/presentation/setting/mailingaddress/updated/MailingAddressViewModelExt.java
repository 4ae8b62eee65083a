/*
 * Backs a settings screen for the mailing address and for paper versus paperless billing. It reads
 * the billing address, billing type and paper-bill charge from a BillingRepository, builds warning
 * and confirmation texts from that charge, and keeps an original and an editable Address to decide
 * whether an edit is valid and has changed. Call setOriginalAddress and fill stateLookup before
 * initEditableAddress, and create editableAddress before the validation, change-detection and
 * submit methods run. Each network action publishes one MailingAddressResultData through uiState:
 * first as loading with a start code, then with a success or failure code on the ui scheduler.
 * With auto-save on, a successful email update or address submit chains into
 * updateBillingPreference.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated;

import app.util.Result;
import app.util.TextBuilder;
import app.util.TextHelper;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountRepository;

import app.base.BaseViewModel;

import com.galnodex.ctl_droid_wrap.model.responses.MailingAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaperBillChargeResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressResult;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressResult.MailingAddressResultData;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import data.account.BillingRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import items.SelectItem;

/**
 * The disposables container and the isConnectionError and isServiceError checks used below are
 * inherited from BaseViewModel, since this class does not declare them.
 */
public class MailingAddressViewModelExt extends BaseViewModel<Object> {

    private static final String TAG = "MailingAddressViewModelExt";
    private final BillingRepository repository;
    private final SchedulerProvider schedulers;
    private final AccountRepository paperlessService;
    private final TextHelper addressFormatter;

    /**
     * Each action creates one MailingAddressResultData, publishes it here when it starts and
     * publishes it again after changing it on completion. setValue is LiveData's main-thread
     * setter, so every action that calls it before subscribing must be started from the main
     * thread.
     */
    private final MutableLiveData<Resource<MailingAddressResult>> uiState = new MutableLiveData<>();

    private Address originalAddress;
    public Address editableAddress;
    private PaperlessFlow paperlessFlow;

    public LinkedHashMap<String, SelectItem<?>> stateLookup = new LinkedHashMap<>();
    public LinkedHashMap<String, SelectItem<?>> poBoxStateLookup = new LinkedHashMap<>();
    public LinkedHashMap<String, SelectItem<?>> fieldErrors = new LinkedHashMap<>();
    public ArrayList<SelectItem<?>> fieldList = new ArrayList<>();
    public MutableLiveData<Resource<Address>> addressState = new MutableLiveData<>();

    /**
     * When true, a successful email update or address submit goes straight on to saving the
     * billing preference instead of ending with an edit flow.
     */
    private boolean autoSaveEnabled = false;

    public MailingAddressViewModelExt(
            BillingRepository repository,
            SchedulerProvider schedulers,
            AccountRepository paperlessService,
            TextHelper addressFormatter
    ) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.paperlessService = paperlessService;
        this.addressFormatter = addressFormatter;
    }

    @Override
    public TextBuilder createState() {
        // This assigns the base class's uiState field, which the LiveData field of the same name
        // in this class hides, and returns the new TextBuilder tagged with TAG.
        return super.uiState = new TextBuilder(TAG);
    }

    // ==================== STREAM ====================

    public MutableLiveData<Resource<MailingAddressResult>> getUiState() {
        return uiState;
    }

    // ==================== MESSAGE BUILDERS ====================

    public Address getAccountAddress() {
        return repository.getBillingAddress();
    }

    public BillingType getBillingType2() {
        return repository.getBillingType();
    }

    public Address getOriginalAddress() {
        return originalAddress;
    }

    /**
     * Picks the body text from the repository's current paper-bill charge. YES and UNKNOWN both
     * mention the monthly charge, as definite or possible, and NO mentions only the lost discount.
     * Any other value gives an empty string.
     */
    public String getPaperBillWarning() {
        switch (repository.getPaperBillCharge()) {
            case YES:
                return "There is a monthly charge of $1.00 to receive a paper bill.\n\n" +
                        "Additionally, if you\u2019re receiving a promotional discount for being enrolled " +
                        "in paperless billing, switching to paper bill would end that discount.";
            case NO:
                return "If you\u2019re receiving a promotional discount for being enrolled " +
                        "in paperless billing, switching to paper bill would end that discount.";
            case UNKNOWN:
                return "Your account may incur a monthly charge of $1.00 to receive a paper bill.\n\n" +
                        "Additionally, if you\u2019re receiving a promotional discount for being enrolled " +
                        "in paperless billing, switching to paper bill would end that discount.";
            default:
                return "";
        }
    }

    /**
     * NO and UNKNOWN share the "MAY INCREASE" title, so only a confirmed YES charge gets the
     * definite wording.
     */
    public String getWarningTitle() {
        switch (repository.getPaperBillCharge()) {
            case YES:
                return "YOUR MONTHLY BILL WILL INCREASE";
            case NO:
            case UNKNOWN:
                return "YOUR MONTHLY BILL MAY INCREASE";
            default:
                return "";
        }
    }

    /**
     * Returns one pipe-separated key per charge value, following the same YES, NO and UNKNOWN
     * split as getPaperBillWarning, or an empty string otherwise.
     */
    public String getWarningKey() {
        switch (repository.getPaperBillCharge()) {
            case YES:
                return "paperless_billing|switch_to_paper_warning|modal|paper_bill_charge_applies";
            case NO:
                return "paperless_billing|switch_to_paper_warning|modal|promo_discount_only";
            case UNKNOWN:
                return "paperless_billing|switch_to_paper_warning|modal|paper_bill_charge_might_apply";
            default:
                return "";
        }
    }

    public String getMailingMessage() {
        // The formatted address is only needed by the YES branch below, and describeMailingAddress
        // formats it again on its own.
        String address = addressFormatter.trimOrEmpty(
                repository.getProfileModel().getMailingAddress()
        );

        // Non-ENSEMBLE accounts always get the plain mailing sentence, whatever the charge is.
        if (repository.getBillingType() != BillingType.ENSEMBLE) {
            return describeMailingAddress();
        }

        switch (repository.getPaperBillCharge()) {
            // An empty formatted address drops the ": address" suffix, so the sentence still reads
            // whole.
            case YES:
                if (!address.isEmpty()) {
                    return "For a monthly charge of $1.00 (applied to your bill), " +
                            "we'll mail a paper copy of the bill to you at: " + address;
                }
                return "For a monthly charge of $1.00 (applied to your bill), " +
                        "we'll mail a paper copy of the bill to you";
            case NO:
            case UNKNOWN:
            default:
                return describeMailingAddress();
        }
    }

    public void applyPaperBillCharge() {
        // Only ENSEMBLE accounts fetch the charge. For others the method returns without
        // publishing anything.
        if (repository.getBillingType() != BillingType.ENSEMBLE) return;

        MailingAddressResultData result = new MailingAddressResultData();
        result.loading = true;
        // Publishes code 11 while loading, then 12 for a Success result or 13 for any other result
        // or a thrown error.
        result.status = 11;
        uiState.setValue(new Resource<>(result));

        repository.fetchPaperBillCharge()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<PaperBillChargeResponse>>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onSuccess(Result<PaperBillChargeResponse> response) {
                        result.loading = false;
                        // A successful fetch does not write the charge here, so the getters above
                        // depend on the repository holding the fetched value.
                        if (response instanceof Result.Success) {
                            result.status = 12;
                        } else {
                            result.status = 13;
                        }
                        uiState.setValue(new Resource<>(result));
                    }
                    @Override public void onError(Throwable e) {
                        result.loading = false;
                        result.status = 13;
                        // Falling back to UNKNOWN means later calls to getPaperBillWarning,
                        // getWarningTitle, getWarningKey and getUnknownChargeNote choose their
                        // "may incur" wording after a failed fetch.
                        repository.setPaperBillCharge(PaperLessBilling.PaperBillCharge.UNKNOWN);
                        emitError(result, e);
                    }
                });
    }

    /**
     * Non-empty only for an ENSEMBLE account whose charge is UNKNOWN, for example after
     * applyPaperBillCharge failed.
     */
    public String getUnknownChargeNote() {
        if (repository.getBillingType() != BillingType.ENSEMBLE) return "";
        switch (repository.getPaperBillCharge()) {
            case UNKNOWN:
                return "*Your account may incur a monthly charge of $1.00 to receive a paper bill.";
            default:
                return "";
        }
    }

    public PaperLessBilling getPaperlessBilling() {
        return repository.getPaperLessBilling();
    }

    public PaperlessFlow getPaperlessFlow() {
        return paperlessFlow;
    }

    // ==================== ACCOUNT HELPERS ====================

    public UserAccount getUserAccount() {
        return repository.getUserAccount();
    }

    /**
     * Used by getMailingMessage for every case except an ENSEMBLE account with a YES charge.
     */
    private String describeMailingAddress() {
        String address = addressFormatter.trimOrEmpty(
                repository.getProfileModel().getMailingAddress()
        );
        if (!address.isEmpty()) {
            return "We\u2019ll mail a paper copy of the bill to you at: " + address;
        }
        return "We\u2019ll mail a paper copy of the bill to you";
    }

    // Attaches the error only when the base view model recognises it, then publishes the result.
    private void emitError(MailingAddressResult result, Throwable error) {
        if (isConnectionError(error) || isServiceError(error)) {
            result.cause = error;
        }
        uiState.setValue(new Resource<>(result));
    }

    // ==================== ADDRESS VALIDATION ====================

    public boolean isSimpleAddressValid() {
        // Requires editableAddress to be set, otherwise the first getter throws
        // NullPointerException. Zip length is not checked here, so "1234" passes as long as it is
        // non-empty.
        if (editableAddress.getAddressLine1().length() == 0) return false;
        if (editableAddress.getCity().length() == 0) return false;
        if (editableAddress.getStateCode().length() == 0) return false;
        return editableAddress.getZip().length() != 0;
    }

    /**
     * The empty-zip check is implied by the exact-length check that follows: "12345" passes, while
     * "1234" and "12345-6789" fail.
     */
    public boolean isPoBoxAddressValid() {
        if (editableAddress.getPoBox().length() == 0) return false;
        if (editableAddress.getCity().length() == 0) return false;
        if (editableAddress.getStateCode().length() == 0) return false;
        if (editableAddress.getZip().length() == 0) return false;
        return editableAddress.getZip().length() == 5;
    }

    /**
     * Needs both house number and street name plus city, state and a zip of exactly five
     * characters, like the PO box rule.
     */
    public boolean isStreetAddressValid() {
        if (editableAddress.getHouseNo().length() == 0) return false;
        if (editableAddress.getStreetName().length() == 0) return false;
        if (editableAddress.getCity().length() == 0) return false;
        if (editableAddress.getStateCode().length() == 0) return false;
        if (editableAddress.getZip().length() == 0) return false;
        return editableAddress.getZip().length() == 5;
    }

    // ==================== CHANGE DETECTION ====================

    public boolean isAutoSaveEnabled() {
        return autoSaveEnabled;
    }

    /**
     * Compares case-insensitively, so "Main St" against "MAIN ST" counts as unchanged. If all five
     * fields match, the result falls back to the original's new-address indicator, so a flagged
     * address can be saved without edits.
     */
    public boolean hasAddressChanged() {
        if (!originalAddress.getAddressLine1().equalsIgnoreCase(editableAddress.getAddressLine1()))
            return true;
        if (!originalAddress.getAddressLine2().equalsIgnoreCase(editableAddress.getAddressLine2()))
            return true;
        if (!originalAddress.getCity().equalsIgnoreCase(editableAddress.getCity()))
            return true;
        if (!originalAddress.getStateCode().equalsIgnoreCase(editableAddress.getStateCode()))
            return true;
        if (!originalAddress.getZip().equalsIgnoreCase(editableAddress.getZip()))
            return true;
        return originalAddress.isNewAddressIndr();
    }

    /**
     * Checks only the PO box fields plus city, state and zip, and unlike hasAddressChanged it
     * ignores the new-address indicator.
     */
    public boolean hasPoBoxChanged() {
        if (!originalAddress.getPoBox().equalsIgnoreCase(editableAddress.getPoBox()))
            return true;
        if (!originalAddress.getAttention().equalsIgnoreCase(editableAddress.getAttention()))
            return true;
        // The original's secondaryLine is compared with the editable secondaryLine, which
        // initEditableAddress copies for PO box addresses.
        if (!originalAddress.getSecondaryLine().equalsIgnoreCase(editableAddress.getSecondaryLine()))
            return true;
        if (!originalAddress.getCity().equalsIgnoreCase(editableAddress.getCity()))
            return true;
        if (!originalAddress.getStateCode().equalsIgnoreCase(editableAddress.getStateCode()))
            return true;
        return !originalAddress.getZip().equalsIgnoreCase(editableAddress.getZip());
    }

    public boolean hasStreetAddressChanged() {
        if (!originalAddress.getHouseNo().equalsIgnoreCase(editableAddress.getHouseNo()))
            return true;
        if (!originalAddress.getStreetName().equalsIgnoreCase(editableAddress.getStreetName()))
            return true;
        if (!originalAddress.getAptNm().equalsIgnoreCase(editableAddress.getAptNm()))
            return true;
        if (!originalAddress.getAttention().equalsIgnoreCase(editableAddress.getAttention()))
            return true;
        if (!originalAddress.getCity().equalsIgnoreCase(editableAddress.getCity()))
            return true;
        if (!originalAddress.getStateCode().equalsIgnoreCase(editableAddress.getStateCode()))
            return true;
        return !originalAddress.getZip().equalsIgnoreCase(editableAddress.getZip());
    }

    // ==================== SETTERS ====================

    public void setOriginalAddress(Address address) {
        this.originalAddress = address;
    }

    public void initEditableAddress() {
        // Runs once. Later calls keep the user's edits instead of resetting them to the original.
        if (editableAddress != null) return;

        Address newAddress = new Address();
        // The state is resolved through stateLookup using the original's state code as key. A
        // missing entry leaves the editable state code empty, which makes every validity check
        // fail until a state is chosen.
        SelectItem<?> selectedState = stateLookup.get(originalAddress.getStateCode());

        // The branch follows the user account's billing type, not repository.getBillingType(), and
        // decides which field group the editable copy carries.
        if (getUserAccount().getBillingType() == BillingType.ENSEMBLE) {
            // An ENSEMBLE address copies either its street fields or its PO box fields by mail
            // type. A mail type matching neither copies only attention, city, state and zip.
            if (originalAddress.getMailType() == Address.MailType.STREET_ADDRESS) {
                newAddress.setHouseNo(originalAddress.getHouseNo());
                newAddress.setStreetName(originalAddress.getStreetName());
                newAddress.setAptNm(originalAddress.getAptNm());
            }
            if (originalAddress.getMailType() == Address.MailType.PO_BOX) {
                newAddress.setPoBox(originalAddress.getPoBox());
                newAddress.setSecondaryLine(originalAddress.getSecondaryLine());
            }
            newAddress.setAttention(originalAddress.getAttention());
        } else {
            newAddress.setAddressLine1(originalAddress.getAddressLine1());
            newAddress.setAddressLine2(originalAddress.getAddressLine2());
            newAddress.setNewAddressIndr(originalAddress.isNewAddressIndr());
        }

        newAddress.setCity(originalAddress.getCity());
        // The entry's data is cast to MailingCommonData, so stateLookup must hold that type as
        // data for every key used here.
        newAddress.setStateCode(selectedState != null ? ((MailingCommonData) selectedState.getData()).getCode() : "");
        newAddress.setZip(originalAddress.getZip());

        editableAddress = newAddress;
    }

    public void setAutoSaveEnabled(boolean autoSaveEnabled) {
        this.autoSaveEnabled = autoSaveEnabled;
    }

    public void setPaperlessFlow(PaperlessFlow paperlessFlow) {
        this.paperlessFlow = paperlessFlow;
    }

    // ==================== WORKFLOW ACTIONS ====================

    public void requestPaperlessSwitch(String email) {
        MailingAddressResultData result = new MailingAddressResultData();
        result.loading = true;
        // Publishes code 8 while loading, then 9 on success or 10 on failure or error.
        result.status = 8;
        uiState.setValue(new Resource<>(result));

        paperlessService.updateEmail(email)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onSuccess(Result<Boolean> b) {
                        if (b instanceof Result.Success) {
                            result.status = 9;
                            // With auto-save, updateBillingPreference(true) publishes its own
                            // loading value first. This callback's value, code 9 and still
                            // loading, is then published after it, and the chained call's
                            // completion follows later.
                            if (isAutoSaveEnabled()) {
                                updateBillingPreference(true);
                            } else {
                                result.loading = false;
                                result.flow = PaperlessFlow.PAPERLESS_EDIT;
                            }
                        } else {
                            result.loading = false;
                            // Any result that is not Success is read as Result.Failure so its
                            // error message can be shown.
                            result.message = ((Result.Failure) b).error.getMessage();
                            result.status = 10;
                        }
                        uiState.setValue(new Resource<>(result));
                    }
                    @Override public void onError(Throwable e) {
                        result.loading = false;
                        result.status = 10;
                        emitError(result, e);
                    }
                });
    }

    public void submitMailingAddress() {
        MailingAddressResultData result = new MailingAddressResultData();
        result.loading = true;
        // Publishes code 2 while loading, then 3 on success or 4 on failure or error. It sends
        // editableAddress, so initEditableAddress must have run.
        result.status = 2;
        uiState.setValue(new Resource<>(result));

        repository.updateMailingAddress(editableAddress)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<MailingAddressResponse>>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onSuccess(Result<MailingAddressResponse> b) {
                        if (b instanceof Result.Success) {
                            result.status = 3;
                            // With auto-save, a saved address goes on to save the billing
                            // preference as paper (false), mirroring the paperless switch, which
                            // passes true.
                            if (isAutoSaveEnabled()) {
                                updateBillingPreference(false);
                            } else {
                                result.loading = false;
                                result.flow = PaperlessFlow.PAPER_EDIT;
                            }
                        } else {
                            result.message = ((Result.Failure) b).error.getMessage();
                            result.loading = false;
                            result.status = 4;
                        }
                        uiState.setValue(new Resource<>(result));
                    }
                    @Override public void onError(Throwable e) {
                        result.loading = false;
                        result.status = 4;
                        emitError(result, e);
                    }
                });
    }

    public void submitAddressSilently() {
        // Same request and status codes as submitMailingAddress, but it never chains into the
        // billing preference and never sets a flow, so observers see only the save outcome.
        MailingAddressResultData result = new MailingAddressResultData();
        result.loading = true;
        result.status = 2;
        uiState.setValue(new Resource<>(result));
        repository.updateMailingAddress(editableAddress)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<MailingAddressResponse>>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onSuccess(Result<MailingAddressResponse> b) {
                        if (b instanceof Result.Success) {
                            result.status = 3;
                            result.loading = false;
                        } else {
                            result.message = ((Result.Failure) b).error.getMessage();
                            result.loading = false;
                            result.status = 4;
                        }
                        uiState.setValue(new Resource<>(result));
                    }
                    @Override public void onError(Throwable e) {
                        result.loading = false;
                        result.status = 4;
                        emitError(result, e);
                    }
                });
    }

    public void updateBillingPreference(boolean isPaperless) {
        MailingAddressResultData result = new MailingAddressResultData();
        result.loading = true;
        // Publishes code 5 while loading, then 6 with a flow on success, or 7 with a message on
        // failure or error.
        result.status = 5;
        uiState.setValue(new Resource<>(result));

        repository.updatePostpaidBillingPreference(isPaperless)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<StatusInfoResponse>>() {
                    @Override public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override public void onSuccess(Result<StatusInfoResponse> b) {
                        result.loading = false;
                        if (b instanceof Result.Success) {
                            result.status = 6;
                            // The flow reports which preference was saved: true gives
                            // PAPERLESS_SELECTED and false gives PAPER_SELECTED.
                            result.flow = isPaperless ? PaperlessFlow.PAPERLESS_SELECTED : PaperlessFlow.PAPER_SELECTED;
                        } else {
                            result.message = ((Result.Failure) b).error.getMessage();
                            result.status = 7;
                        }
                        uiState.setValue(new Resource<>(result));
                    }
                    @Override public void onError(Throwable e) {
                        // Like the other actions, a transport error here publishes the failure
                        // code with loading false.
                        result.loading = false;
                        result.status = 7;
                        emitError(result, e);
                    }
                });
    }

    // ==================== CAN SAVE FLAGS ====================

    /**
     * True when address has changed and isSimpleAddressValid().
     * Guards against saving until the user has fixed all validation errors.
     */
    public boolean canSaveSimpleAddress() {
        // Both operands must hold, so an unchanged but valid address returns false, and so does a
        // changed address with an empty city.
        return hasAddressChanged() && isSimpleAddressValid();
    }

    /**
     * True when PO Box fields have changed and isPoBoxAddressValid().
     * Guards against saving until the user has fixed all validation errors.
     */
    public boolean canSavePoBoxAddress() {
        // The validity check runs first here, the reverse of canSaveSimpleAddress, so an invalid
        // PO box returns false before any comparison with originalAddress.
        return isPoBoxAddressValid() && hasPoBoxChanged();
    }

    /**
     * True when street address fields have changed and isStreetAddressValid().
     * Guards against saving until the user has fixed all validation errors.
     */
    public boolean canSaveStreetAddress() {
        // Returns true only for a street address with all required fields, a five-character zip
        // and at least one field differing, case-insensitively, from the original.
        return isStreetAddressValid() && hasStreetAddressChanged();
    }

}
