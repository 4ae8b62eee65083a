/*
 * Both lookups read the session's current account on each call, so they follow account switches.
 * Each returns null instead of throwing when data is missing.
 */
package repository;

import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import javax.inject.Inject;

import app.cache.LocalCache;

/**
 * Reads the current account held by the session store.
 */
public final class AppCompositeRepositoryImpl implements AppCompositeRepository {

    private final LocalCache session;

    @Inject
    public AppCompositeRepositoryImpl(LocalCache session) {
        this.session = session;
    }

    @Override
    public String getAccountNumber() {
        UserAccount account = session.getCurrentAccount();
        return account != null ? account.getNumber() : null;
    }

    @Override
    public InternetProduct getInternetProduct() {
        UserAccount account = session.getCurrentAccount();
        Products products = account != null ? account.getProducts() : null;
        // A null account, null products, a null list or an empty list all give null. Otherwise
        // only the first internet product is returned; of two products, index 0 wins.
        if (products == null || products.getInternetProducts() == null || products.getInternetProducts().isEmpty()) {
            return null;
        }
        return products.getInternetProducts().get(0);
    }
}
