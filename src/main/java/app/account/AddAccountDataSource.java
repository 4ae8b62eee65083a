package app.account;

import app.util.Resource;

import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddAccountValidation;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;

/**
 * Adding another account to the signed-in profile: the account is validated, then linked; the
 * last validation and the accounts built along the way are kept for the next steps.
 */
public interface AddAccountDataSource {
    Single<Resource<AddAccountValidation>> validate(String number, boolean isPrepaid, String zipCode);

    /**
     * Step one. AddAccountRepository may finish the add here when no security code is needed.
     */
    Single<Resource<AddAccountValidation>> link(String number, String zipCode);

    /**
     * The validation kept between the steps; a failed call leaves the previous one in place.
     */
    AddAccountValidation getValidation();

    Modem getModem();

    boolean isBelreNia();

    /**
     * Keyed by account number; an existing entry is replaced.
     */
    void storeAccount(String number, UserAccount account);
}
