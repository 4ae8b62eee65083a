package app.navigation;

import android.net.Uri;

import java.util.Locale;

import androidx.navigation.NavDeepLinkRequest;

public final class Routes {

    public static NavDeepLinkRequest accountProfile(AccountNavigator navigator) {
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse("lumen://fragment_acodprofile")).build();
    }

    /**
     * The flag is written into the path with %b, so it always appears as "true" or "false".
     */
    public static NavDeepLinkRequest forgotPassword(AccountNavigator navigator, boolean flowPostAuth) {
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse(String.format(Locale.getDefault(),
                        "lumen://fragment_forgotpassword_ext/flow-post-auth=%b",
                        flowPostAuth)))
                .build();
    }

    public static NavDeepLinkRequest forgotUsername(AccountNavigator navigator) {
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse("lumen://fragment_forgotusername_ext")).build();
    }

    public static NavDeepLinkRequest retrieveAccountNumber(AccountNavigator navigator) {
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse("lumen://fragment_retrieve_account_number")).build();
    }

    /**
     * type is written with %d in the root locale, so the identifier segment always uses ASCII
     * digits.
     */
    public static NavDeepLinkRequest retrieveAccountSuccess(AccountNavigator navigator,
                                             String requestKey,
                                             int type,
                                             String email,
                                             boolean isHybridProfile) {
        // Values go into the path unescaped; a request key or email containing "/" would add path
        // segments to the link.
        return NavDeepLinkRequest.Builder.fromUri(Uri.parse(String.format(Locale.ROOT,
                        "lumen://fragment_success_retrieve_account/request-key=%s/identifier-key=%d/" +
                                "email-address=%s/hybrid-profile=%b",
                        requestKey, type, email, isHybridProfile)))
                .build();
    }

}
