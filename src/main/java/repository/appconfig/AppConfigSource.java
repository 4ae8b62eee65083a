/*
 * Contract for loading, reading and clearing cached app configuration and login state.
 */
package repository.appconfig;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;

import io.reactivex.rxjava3.core.Single;

public interface AppConfigSource {
    Single<AppConfigRepository.ConfigResult> observeConfig();

    AppUtil getAppUtil();

    boolean isDowntime();

    void clearCache();

    void setLoggedIn(boolean loggedIn);

    Single<AppUtil> observeAppUtil();
}
