/*
 * Declares the user data a screen can read (account and profile names, the two emails, phone,
 * address, profile type and a number string) plus an asynchronous notify-me request that yields a
 * Result.
 */
package app.profile;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.myServiceRequest.NotifyMeRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import io.reactivex.rxjava3.core.Single;

public interface AccountInfoProvider {
    String getAccountEmail();
    ProfileType getProfileType ();
    String getNumberWithBaid ();
    Address getAddress ();
    String getFirstName ();
    String getLastName ();
    Single<Result<Boolean>> sendNotifyMeRequest (NotifyMeRequest notifyMeRequest);
    String getPhoneNumber();
    String getProfileEmail();
}
