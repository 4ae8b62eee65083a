/*
 * Outcome passed through OAuthManagerImpl's LiveData; OAuthResault holds code, error message,
 * token data and browser package.
 */
package com.galnodex.ctl_droid_wrap.utils.oauth;

import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;

public abstract class OAuthResult {

    public static class OAuthResault extends OAuthResult {
        public int resultCode;
        public String errorMessage;
        public AuthTokenDto tokenData;
        public String browserPackage;
    }
}
