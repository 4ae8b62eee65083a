/*
 * Delegates each request builder to Routes. navigate only acts when the controller has a current
 * destination and its graph can match the link. Otherwise the call does nothing.
 */
package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;

public class DefaultAccountNavigator implements AccountNavigator {

    @Override
    public NavDeepLinkRequest accountProfile() {
        return Routes.accountProfile(this);
    }

    @Override
    public NavDeepLinkRequest forgotUsername() {
        return Routes.forgotUsername(this);
    }

    @Override
    public void navigate(NavController navController, NavDeepLinkRequest navDirections) {
        // With no current destination the controller has nothing to navigate from, so the request
        // is dropped.
        if (navController.getCurrentDestination() == null) {
            return;
        }

        // Navigating only when the graph has a destination for the link keeps an unmatched route
        // from being passed to O.
        if (navController.getGraph().hasDeepLink(navDirections)) {
            navController.navigate(navDirections);
        }
    }

    @Override
    public NavDeepLinkRequest forgotPassword(boolean flowPostAuth) {
        return Routes.forgotPassword(this, flowPostAuth);
    }

    @Override
    public NavDeepLinkRequest retrieveAccountNumber() {
        return Routes.retrieveAccountNumber(this);
    }

    @Override
    public NavDeepLinkRequest retrieveAccountSuccess(String requestKey, int type, String email, boolean isHybridProfile) {
        return Routes.retrieveAccountSuccess(this, requestKey, type, email, isHybridProfile);
    }

}
