/*
 * Answers the support screens' queries by reading the session store on every call instead of
 * keeping copies, so a change of current account or profile shows up at once. Missing pieces are
 * replaced by new empty objects, lists or strings, so many getters never return null. The PRE_PAID
 * profile type, or any other, picks the phone number, billing line and article set.
 */
package account;

import android.os.Build;

import app.cache.LocalCache;

import com.galnodex.ctl_droid_wrap.model.CallUsModel;
import com.galnodex.ctl_droid_wrap.model.PhoneNoBean;
import com.galnodex.ctl_droid_wrap.model.dataModel.SupportPopularArticles;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import survey.SurveyBuilder;

/**
 * The signed-in customer's data as the support screens read it: the current account and the
 * profile held in the session store.
 */
public class AccountDataImpl implements AccountData {
    /**
     * The session store that every getter reads; nothing is held here between calls.
     */
    private final LocalCache session;

    public AccountDataImpl(LocalCache session) {
        this.session = session;
    }

    /**
     * Falls back to a new, empty UserAccount when no account is selected, so the getters below can
     * call into it without a null check; they then return whatever a fresh UserAccount holds.
     */
    private UserAccount account() {
        UserAccount account = session.getCurrentAccount();
        return account != null ? account : new UserAccount();
    }

    /**
     * May be null, since the service address comes straight from the account.
     */
    private Address address() {
        return account().getServiceAddress();
    }

    @Override
    public String getCustomerId() {
        return account().getAccountID();
    }

    @Override
    public String getUserId() {
        // Goes through getProfile, so with no profile in session this reads the user name of a
        // new, empty Profile.
        return getProfile().getUserName();
    }

    @Override
    public String getAccountNumber() {
        return account().getNumber();
    }

    @Override
    public AccountStatus getAccountStatus() {
        return account().getAccountStatus();
    }

    /**
     * The number the support tab dials: the billing support line that the app's call-us numbers
     * give for the account's billing system (ENSEMBLE for prepaid, CRIS for the others).
     */
    @Override
    public String getBillingAddress() {
        CallUsModel callUs = session.getCallUsModel();
        // Any profile type other than PRE_PAID, null included, takes the second branch; a missing
        // model, missing number set or missing billing number each give an empty string.
        PhoneNoBean numbers = callUs == null ? null
                : getProfileType() == ProfileType.PRE_PAID ? callUs.getEnsemblePhoneNo() : callUs.getCRISPhoneNo();
        return numbers == null || numbers.getSupportBilling() == null ? "" : numbers.getSupportBilling();
    }

    @Override
    public String getBillingZip() {
        // Same value as getZipCode, taken from the service address.
        return getZipCode();
    }

    @Override
    public String getZipCode() {
        // Calls address() up to three times, each one re-reading the current account; a null
        // address or null ZIP gives an empty string.
        return address() == null || address().getZip() == null ? "" : address().getZip();
    }

    @Override
    public String getPhoneNumber() {
        UserAccount account = account();
        // A null profile type is not PRE_PAID, so it takes the WTN; either number may be null.
        return getProfileType() == ProfileType.PRE_PAID ? account.getPrePaidContactNumber() : account.getWtn();
    }

    /** The platform, its version, the device and today's date, as the feedback survey records them. */
    @Override
    public String getDeviceInfo() {
        // The date is formatted as MM/dd/yyyy with Locale.US, so it reads the same whatever the
        // device language; manufacturer and model are separated by two spaces.
        return "Android " + Build.VERSION.RELEASE + " " + Build.MANUFACTURER + "  " + Build.MODEL + " "
                + new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    }

    @Override
    public List<String> getEmails() {
        // Holds at most one address: the account's email when it is non-null and non-empty,
        // otherwise the list is empty.
        List<String> emails = new ArrayList<>();
        String email = account().getEmail();
        if (email != null && !email.isEmpty()) {
            emails.add(email);
        }
        return emails;
    }

    @Override
    public BeltaRoProduct getBeltaRoProduct() {
        return account().getBeltaRoProduct();
    }

    @Override
    public Products getProducts() {
        // A missing products object becomes a new empty one on each call, and it is not stored
        // back on the account.
        Products products = account().getProducts();
        return products != null ? products : new Products();
    }

    @Override
    public ArrayList<InternetProduct> getInternetProducts() {
        ArrayList<InternetProduct> products = getProducts().getInternetProducts();
        // An empty fallback list is new on each call, so adding to it does not change the account.
        return products != null ? products : new ArrayList<>();
    }

    @Override
    public ArrayList<PhoneProduct> getPhoneProducts() {
        ArrayList<PhoneProduct> products = getProducts().getPhoneProducts();
        return products != null ? products : new ArrayList<>();
    }

    @Override
    public boolean isBroadbandActive() {
        // With no internet products the status is never read; otherwise getAccountStatus runs
        // twice, each call re-reading the current account.
        return !getInternetProducts().isEmpty() && getAccountStatus() != null && getAccountStatus().isActive();
    }

    @Override
    public Profile getProfile() {
        Profile profile = session.getProfile();
        // Never null: with no profile in session, a new empty Profile is returned and not stored.
        return profile != null ? profile : new Profile();
    }

    @Override
    public ProfileType getProfileType() {
        // May be null; the checks in this class then treat the account as not prepaid.
        return account().getProfileType();
    }

    /** The support screens' popular articles: the prepaid or the postpaid list, and the early-life, closed and suspended lists. */
    @Override
    public SupportPopularArticles getPopularArticles() {
        // A new object on each call, built with true only for PRE_PAID.
        return new SupportPopularArticles(getProfileType() == ProfileType.PRE_PAID);
    }

    @Override
    public SurveyBuilder getSurveyBuilder() {
        // A new builder on each call, so callers do not share survey state through this getter.
        return new SurveyBuilder();
    }
}
