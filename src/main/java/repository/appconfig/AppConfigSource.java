package repository.appconfig;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;

import ie.n_2;

/**
 * Source of remote app configuration plus its locally cached copy.
 */
public interface AppConfigSource {
    n_2<AppConfigRepository.ConfigResult> observeConfig();

    AppUtil getAppUtil();

    boolean isDowntime();

    void clearCache();

    void setLoggedIn(boolean loggedIn);

    n_2<AppUtil> observeAppUtil();
}
