package repository;

import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;

/**
 * The signed-in account's data as the product screens read it from the session.
 */
public interface AppCompositeRepository {

    /** The current account's number, or null when no account is selected. */
    String getAccountNumber();

    /** The current account's first internet product, or null when it has none. */
    InternetProduct getInternetProduct();
}
