package n6;

import net.openid.appauth.AuthState;

/**
 * Keeps the AppAuth state holding the authorization service configuration once it is fetched, so
 * later sign-ins of the same run reuse it.
 */
public class OAuthHelper {
    /**
     * Starts empty rather than null, so it can be read before any fetch.
     */
    private AuthState configurationCache = new AuthState();

    public AuthState getConfigurationCache() {
        return configurationCache;
    }

    public void setConfigurationCache(AuthState configurationCache) {
        this.configurationCache = configurationCache;
    }
}
