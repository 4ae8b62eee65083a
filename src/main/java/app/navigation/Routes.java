package app.navigation;

import android.net.Uri;

import java.util.Locale;

import t0.n_2;

public final class Routes {

    public static n_2 accountProfile(AccountNavigator navigator) {
        return n_2.a_2.b(Uri.parse("lumen://fragment_acodprofile")).a();
    }

    /**
     * The flag is written into the path with %b, so it always appears as "true" or "false".
     */
    public static n_2 forgotPassword(AccountNavigator navigator, boolean flowPostAuth) {
        return n_2.a_2.b(Uri.parse(String.format(Locale.getDefault(),
                        "lumen://fragment_forgotpassword_ext/flow-post-auth=%b",
                        flowPostAuth)))
                .a();
    }

    public static n_2 forgotUsername(AccountNavigator navigator) {
        return n_2.a_2.b(Uri.parse("lumen://fragment_forgotusername_ext")).a();
    }

    public static n_2 retrieveAccountNumber(AccountNavigator navigator) {
        return n_2.a_2.b(Uri.parse("lumen://fragment_retrieve_account_number")).a();
    }

    /**
     * type is written with %d in the default locale, so a locale with other digits would change
     * the identifier segment.
     */
    public static n_2 retrieveAccountSuccess(AccountNavigator navigator,
                                             String requestKey,
                                             int type,
                                             String email,
                                             boolean isHybridProfile) {
        // Values go into the path unescaped; a request key or email containing "/" would add path
        // segments to the link.
        return n_2.a_2.b(Uri.parse(String.format(Locale.getDefault(),
                        "lumen://fragment_success_retrieve_account/request-key=%s/identifier-key=%d/" +
                                "email-address=%s/hybrid-profile=%b",
                        requestKey, type, email, isHybridProfile)))
                .a();
    }

}
