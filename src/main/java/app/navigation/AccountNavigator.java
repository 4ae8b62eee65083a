/*
 * Builds the deep-link requests for the account screens and navigates to them through a
 * NavController.
 */
package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;

public interface AccountNavigator {

    NavDeepLinkRequest accountProfile();

    NavDeepLinkRequest forgotUsername();

    void navigate(NavController navController, NavDeepLinkRequest navDirections);

    NavDeepLinkRequest forgotPassword(boolean flowPostAuth);

    NavDeepLinkRequest retrieveAccountNumber();

    NavDeepLinkRequest retrieveAccountSuccess(String requestKey, int type, String email, boolean isHybridProfile);

}
