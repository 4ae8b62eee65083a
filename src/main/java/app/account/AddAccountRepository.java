package app.account;

import app.account.map.AddAccountValidationMapper;
import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.AccountApi;
import app.util.Resource;

import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.AddAccountToProfileRequest;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.AddAccountValidationRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddAccountValidation;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import java.util.LinkedHashMap;

import io.reactivex.rxjava3.core.Single;

/**
 * Adds an account to the signed-in profile: step one validates the number and ZIP code, step two
 * adds it with the security code, keeping the last validation; added accounts join the session's
 * accounts.
 */
public class AddAccountRepository implements AddAccountDataSource {
    private static final String VALIDATE_URL = "https://eam.isp.example/eam/api/v2/addAccountValidation.do";
    private static final String ADD_URL = "https://eam.provider.example/eam/api/addAccountToProfile.do";

    private final LocalCache session;
    private final AccountApi accountApi;
    /**
     * Starts empty, so getValidation never returns null. Each successful step one replaces it, and
     * a successful add updates it in place.
     */
    private AddAccountValidation validation = new AddAccountValidation();

    public AddAccountRepository(LocalCache session, AccountApi accountApi) {
        this.session = session;
        this.accountApi = accountApi;
    }

    /**
     * Step two: adds the validated account with the security code the customer entered (the
     * view model's "validate" step).
     */
    @Override
    public Single<Resource<AddAccountValidation>> validate(String number, boolean isPrepaid, String securityCode) {
        return addToProfile(number, securityCode);
    }

    /**
     * Step one: validates the number with its ZIP code; an account without CPNI products needs no
     * security code and is added at once, any other waits for step two's code.
     */
    @Override
    public Single<Resource<AddAccountValidation>> link(String number, String zipCode) {
        return accountApi.validateAccount(VALIDATE_URL, new AddAccountValidationRequest(number, zipCode)).flatMap(response -> {
            if (!response.isSuccessful()) {
                // Every failed response becomes code 400, whatever the back end sent; only its
                // message is kept.
                return Single.<Resource<AddAccountValidation>>just(new Resource.Failure<>(new ApiException(400, response.getMessage(), null)));
            }
            // Replaced only after a successful validation.
            validation = AddAccountValidationMapper.toAddAccountValidation(response, number);
            // Set here because the mapper is given only the response and the number.
            validation.setZipCode(zipCode);
            // With CPNI products the caller must collect the security code and call validate.
            // Without them the add runs now with a null code.
            return validation.isHasCpniProducts() ? Single.<Resource<AddAccountValidation>>just(new Resource.Success<>(validation)) : addToProfile(number, null);
        });
    }

    private Single<Resource<AddAccountValidation>> addToProfile(String number, String securityCode) {
        AddAccountToProfileRequest request = new AddAccountToProfileRequest();
        request.setAccountNumber(number);
        // Null when step one adds the account directly.
        request.setSecurityCode(securityCode);
        return accountApi.addAccountToProfile(ADD_URL, request).map(response -> {
            if (!response.isSuccessful()) {
                return new Resource.Failure<>(new ApiException(400, response.getMessage(), null));
            }
            // Updates the same object that getValidation returns, so it reflects the add.
            validation.setAccountNumber(number);
            validation.setAccountAddedSuccessfully(true);
            return new Resource.Success<>(validation);
        });
    }

    @Override
    public AddAccountValidation getValidation() {
        return validation;
    }

    @Override
    public Modem getModem() {
        // Null when no self-install look-up is held.
        return session.getBelreNiaInfo() == null ? null : session.getBelreNiaInfo().getModem();
    }

    /** True while a self-install modem look-up is held, i.e. the account is being added from self-install. */
    @Override
    public boolean isBelreNia() {
        return session.getBelreNiaInfo() != null;
    }

    @Override
    public void storeAccount(String number, UserAccount account) {
        // The copy keeps the accounts in insertion order. Putting an existing number replaces its
        // value without moving its position.
        LinkedHashMap<String, UserAccount> accounts = new LinkedHashMap<>(session.getAccounts());
        accounts.put(number, account);
        session.setAccounts(accounts);
    }
}
