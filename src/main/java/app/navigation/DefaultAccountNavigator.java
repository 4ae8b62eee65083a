package app.navigation;

import t0.j_2;
import t0.n_2;

/**
 * Each route comes from Routes, which ignores the navigator argument, so the directions depend
 * only on the other arguments.
 */
public class DefaultAccountNavigator implements AccountNavigator {

    @Override
    public n_2 accountProfile() {
        return Routes.accountProfile(this);
    }

    @Override
    public n_2 forgotUsername() {
        return Routes.forgotUsername(this);
    }

    @Override
    public void navigate(j_2 navController, n_2 navDirections) {
        // With no current destination there is nothing to resolve the directions against, so the
        // call returns silently.
        if (navController.C() == null) {
            return;
        }

        // Navigating only when the current destination accepts the directions keeps an unmatched
        // route from being passed to O.
        if (navController.C().B(navDirections)) {
            navController.O(navDirections);
        }
    }

    @Override
    public n_2 forgotPassword(boolean flowPostAuth) {
        return Routes.forgotPassword(this, flowPostAuth);
    }

    @Override
    public n_2 retrieveAccountNumber() {
        return Routes.retrieveAccountNumber(this);
    }

    @Override
    public n_2 retrieveAccountSuccess(String requestKey, int type, String email, boolean isHybridProfile) {
        return Routes.retrieveAccountSuccess(this, requestKey, type, email, isHybridProfile);
    }

}
