package n6;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;

import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.utils.oauth.OAuthResult;

import common.Resource;

/**
 * The OAuth manager an activity drives: configured with init, started with performAuthentication,
 * results posted on getResultLiveData. It follows the activity's lifecycle.
 */
public interface AuthCallbacks extends DefaultLifecycleObserver {
    void init(OAuthData data);

    /**
     * Observe this before performAuthentication so that no result is missed.
     */
    LiveData<Resource<OAuthResult>> getResultLiveData();

    /**
     * Call only after init; the outcome arrives on getResultLiveData.
     */
    void performAuthentication();
}
