/*
 * Answers account questions from a local cache and sends the notify-me request over the network.
 * When the session, account or profile is missing, readers fall back to an empty string, an empty
 * Address or null. All reads go through getAccount and getProfile, which return null rather than
 * throw when the cache holds nothing. Names come from the profile only when its first and last
 * names are both non-empty; otherwise both come from the account, so the first and last name
 * always share one source.
 */
package app.profile;

import app.util.Result;
import app.error.ApiException;
import app.network.api.HomeNetworkApi;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.NotifyMeRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.cache.LocalCache;

public class DefaultAccountInfoProvider implements AccountInfoProvider {
    private final HomeNetworkApi networkClient;
    /**
     * The session cache may be null; getAccount and getProfile check it, and the other readers go
     * through them.
     */
    private final LocalCache userSession;

    public DefaultAccountInfoProvider(HomeNetworkApi networkClient, LocalCache userSession) {
        this.networkClient = networkClient;
        this.userSession = userSession;
    }

    /**
     * Returns null when there is no cache or no stored account; callers treat null as meaning no
     * account.
     */
    public UserAccount getAccount() {
        if (userSession == null) {
            return null;
        }
        if (userSession.getUserAccount() == null) {
            return null;
        }
        return userSession.getUserAccount();
    }

    public Profile getProfile() {
        if (userSession == null) {
            return null;
        }
        if (userSession.getProfile() == null) {
            return null;
        }
        return userSession.getProfile();
    }

    /**
     * Used only by the name getters: a missing account yields an empty string, and a present
     * account's own value is returned as is.
     */
    private String getAccountFirstName() {
        if (this.getAccount() == null) {
            return "";
        }
        return this.getAccount().getFirstName();
    }

    private String getAccountLastName() {
        if (this.getAccount() == null) {
            return "";
        }
        return this.getAccount().getLastName();
    }

    private String getProfileFirstName() {
        if (this.getProfile() == null) {
            return "";
        }
        return this.getProfile().getFirstName();
    }

    private String getProfileLastName() {
        if (this.getProfile() == null) {
            return "";
        }
        return this.getProfile().getLastName();
    }

    /**
     * Any successful response becomes Success(true); every other response becomes a Failure
     * carrying an ApiException with the fixed code 400 and the response's message.
     */
    private static SingleSource<Result<Boolean>> toNotifyResult(CommonNetworkApiAttributes response) {
        if (response.isSuccessful()) {
            return Single.just(new Result.Success<>(true));
        }
        return Single.just(new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable())));
    }

    @Override
    public ProfileType getProfileType() {
        // A missing account and a null profile type both yield null, so callers cannot tell the
        // two apart.
        if (this.getAccount() == null) {
            return null;
        }
        if (this.getAccount().getProfileType() == null) {
            return null;
        }
        return this.getAccount().getProfileType();
    }

    @Override
    public String getNumberWithBaid() {
        if (this.getAccount() == null) {
            return "";
        }
        return this.getAccount().getNumberWithBaid();
    }

    @Override
    public Address getAddress() {
        // A non-null profile type implies the account exists, so the getAccount calls below need
        // no null check.
        ProfileType profileType = this.getProfileType();
        if (profileType == null) {
            return new Address();
        }
        // Post-paid users get the billing address from paperless billing; every other type gets
        // the service address. Each path falls back to an empty Address when the value is absent.
        if (profileType == ProfileType.POST_PAID) {
            if (this.getAccount().getPaperLessBilling() == null) return new Address();
            if (this.getAccount().getPaperLessBilling().getBillingAddress() == null) return new Address();
            return this.getAccount().getPaperLessBilling().getBillingAddress();
        }
        if (this.getAccount().getServiceAddress() == null) {
            return new Address();
        }
        return this.getAccount().getServiceAddress();
    }

    @Override
    public String getFirstName() {
        // The three branches reduce to one rule: unless both profile names are non-empty, use the
        // account's first name. Example: a profile first name that is set with an empty last name
        // gives the account's first name, not the profile's.
        if (this.getProfileLastName().isEmpty() && !this.getProfileFirstName().isEmpty()) {
            return this.getAccountFirstName();
        }
        if (this.getProfileFirstName().isEmpty() && !this.getProfileLastName().isEmpty()) {
            return this.getAccountFirstName();
        }
        if (this.getProfileFirstName().isEmpty() && this.getProfileLastName().isEmpty()) {
            return this.getAccountFirstName();
        }
        return this.getProfileFirstName();
    }

    @Override
    public String getLastName() {
        // Mirrors getFirstName, so a partly filled profile never mixes with account data: both
        // names switch to the account together.
        if (this.getProfileFirstName().isEmpty() && !this.getProfileLastName().isEmpty()) {
            return this.getAccountLastName();
        }
        if (this.getProfileLastName().isEmpty() && !this.getProfileFirstName().isEmpty()) {
            return this.getAccountLastName();
        }
        if (this.getProfileLastName().isEmpty() && this.getProfileFirstName().isEmpty()) {
            return this.getAccountLastName();
        }
        return this.getProfileLastName();
    }

    @Override
    public Single<Result<Boolean>> sendNotifyMeRequest(NotifyMeRequest notifyMeRequest) {
        Single<CommonNetworkApiAttributes> response = networkClient.notifyMe("https://service.example/preauth/consmobile/auth/hsiNotifyEvent", notifyMeRequest);
        // Errors from notifyMe pass through flatMap unchanged, so subscribers see them as an error
        // signal rather than as a Failure result.
        Single<Result<Boolean>> result = response.flatMap(DefaultAccountInfoProvider::toNotifyResult);

        return result;
    }

    @Override
    public String getPhoneNumber() {
        if (this.getAccount() == null) {
            return "";
        }
        // Alternative numbers take priority; with none, the prepaid contact number is used, and a
        // null number becomes an empty string.
        if (this.getAccount().getAlternativeNumbers() == null || this.getAccount().getAlternativeNumbers().isEmpty()) {
            String phone = this.getAccount().getPrePaidContactNumber();
            return phone != null ? phone : "";
        }

        // Only the first entry in the list is used, even when several exist.
        return this.getAccount().getAlternativeNumbers().get(0).getPhoneNumber();
    }

    @Override
    public String getAccountEmail() {
        // The account email and the profile email come from separate sources; each returns an
        // empty string only when its whole object is missing.
        if (this.getAccount() == null) {
            return "";
        }
        return this.getAccount().getEmail();
    }

    @Override
    public String getProfileEmail() {
        if (this.getProfile() == null) {
            return "";
        }
        return this.getProfile().getEmail();
    }
}
