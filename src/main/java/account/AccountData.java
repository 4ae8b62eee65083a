/*
 * The read-only view of the signed-in customer that the support screens query: identifiers,
 * status, contact and billing values, products, profile, and helpers for popular articles and the
 * feedback survey. Each getter stands alone, with no required call order.
 */
package account;

import com.galnodex.ctl_droid_wrap.model.dataModel.SupportPopularArticles;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.ArrayList;
import java.util.List;

import survey.SurveyBuilder;

/**
 * The signed-in account as the support screens read it.
 */
public interface AccountData {
    String getCustomerId();

    String getUserId();

    String getAccountNumber();

    AccountStatus getAccountStatus();

    String getBillingAddress();

    String getBillingZip();

    String getZipCode();

    String getPhoneNumber();

    String getDeviceInfo();

    List<String> getEmails();

    BeltaRoProduct getBeltaRoProduct();

    Products getProducts();

    ArrayList<InternetProduct> getInternetProducts();

    ArrayList<PhoneProduct> getPhoneProducts();

    /**
     * In AccountDataImpl this is true only when the account has at least one internet product and
     * an active status.
     */
    boolean isBroadbandActive();

    Profile getProfile();

    ProfileType getProfileType();

    SupportPopularArticles getPopularArticles();

    SurveyBuilder getSurveyBuilder();
}
