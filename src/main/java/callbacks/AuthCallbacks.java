package callbacks;

import androidx.lifecycle.LiveData;

import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.utils.oauth.OAuthResult;

import common.Resource;

/**
 * What the sign-in screen asks of its host activity: run the OAuth flow and report its results.
 */
public interface AuthCallbacks {
    void startAuthorization(OAuthData data);

    /**
     * Results arrive through this LiveData, not from startAuthorization, so the screen observes
     * it.
     */
    LiveData<Resource<OAuthResult>> getOAuthResults();

    void restartAuthFlow();
}
