package app.enroll;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.EnrollModel;

import io.reactivex.rxjava3.core.Single;

/**
 * Enrollment operations. Network calls return Single streams wrapping a Result, so failures arrive as
 * Result.Failure rather than as errors.
 */
public interface EnrollService {
    boolean isDayOnePlusEnabled();
    String getBottomButtonLink();

    Modem getModem3();
    // profile info
    Single<Result<StatusInfoResponse>> createProfile(EnrollModel enrollstep3create);

    Single<Result<EnrollModel>> verifyProfileExists(String accountNumber, String zipcode);

    Single<Result<StatusInfoResponse>> sendReminderEmail(String accountNumber);

    Single<Result<StatusInfoResponse>> registerProfile(EnrollModel enrollStep3Model);

    /**
     * The Integer is a category code that EnrollRepository derives from account counts, not an
     * account number.
     */
    Single<Result<Integer>> retrieveAccountNumberByEmail(String email);

}
