/*
 * Contract for the EULA flow: the cached modem lookup, the saved EULA reply, settings looked up by
 * integer key, the EULA post and the current step.
 */
package app.belrenia.eula;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEulaWrapper;

import io.reactivex.rxjava3.core.Single;

public interface EulaSource {
    LookUpModemDto getLookUpModem();

    void saveModem(LookUpModemDto lookUpModemDto);

    void saveEula(PostEula postEula);

    /**
     * EulaRepository maps keys 2, 3, 30 and 30000 and returns 0 for any other key.
     */
    int getConfigValue(int key);

    Single<Result<PostEulaWrapper>> requestEula(String accessToken, String modemId, int retryCount, int retryDelay, boolean wifiSteeringCheck);

    int getStep();
}
