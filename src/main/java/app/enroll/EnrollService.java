package app.enroll;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.EnrollModel;

import ie.n_2;

/**
 * Enrollment operations. Network calls return n_2 streams wrapping a Result, so failures arrive as
 * Result.Failure rather than as errors.
 */
public interface EnrollService {
    boolean isDayOnePlusEnabled();
    String getBottomButtonLink();

    Modem getModem3();
    // profile info
    n_2<Result<StatusInfoResponse>> createProfile(EnrollModel enrollstep3create);

    n_2<Result<EnrollModel>> verifyProfileExists(String accountNumber, String zipcode);

    n_2<Result<StatusInfoResponse>> sendReminderEmail(String accountNumber);

    n_2<Result<StatusInfoResponse>> registerProfile(EnrollModel enrollStep3Model);

    /**
     * The Integer is a category code that EnrollRepository derives from account counts, not an
     * account number.
     */
    n_2<Result<Integer>> retrieveAccountNumberByEmail(String email);

}
