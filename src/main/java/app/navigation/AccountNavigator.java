package app.navigation;

import t0.j_2;
import t0.n_2;

public interface AccountNavigator {

    n_2 accountProfile();

    n_2 forgotUsername();

    /**
     * Does nothing when the controller has no current destination or that destination cannot
     * handle the directions.
     */
    void navigate(j_2 navController, n_2 navDirections);

    n_2 forgotPassword(boolean flowPostAuth);

    n_2 retrieveAccountNumber();

    n_2 retrieveAccountSuccess(String requestKey, int type, String email, boolean isHybridProfile);

}
