/*
 * Holds the products pages' state and turns their taps into LiveData events that the screens
 * observe through the getters. loadData rebuilds everything that depends on the application's
 * product groups: a new ProductsState, a new UiState and the phone services list inside
 * accountData. Until loadData runs, getProductsState and getUiState return null. Each onXClick
 * method sets exactly one MutableLiveData. A few getters are second names for the same live data,
 * so one tap reaches the observers of both names.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.model.ProductGroup;
import com.galnodex.ctl_droid_wrap.model.ServiceDetail;
import com.galnodex.ctl_droid_wrap.model.ServiceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The products screens (postpaid and prepaid) and their internet and phone pages: the products
 * state, the prepaid screen's state, the internet card, the phone services, and the taps of the
 * screens' cards and links as events. The view model is the activity's, so the pages share it.
 */
public class InternetViewModel extends AndroidViewModel {
    /**
     * Each load replaces these with new objects, so a screen still holding an earlier reference
     * does not see later loads.
     */
    private ProductsState productsState;
    private UiState uiState;
    /**
     * Created once with the view model and never reassigned, so these references stay the same
     * across loads; loadData only swaps the services list inside accountData.
     */
    private final ActionCard internetCard = new ActionCard();
    private final AccountData accountData = new AccountData();

    /**
     * Each tap method sets one of these with the tapped card. LiveData hands the latest value to
     * active observers, and again to any observer that starts later. setValue must be called on
     * the main thread.
     */
    private final MutableLiveData<ActionCard> callEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> chatEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> helpEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> notifyEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> technicianEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> speedTestEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> testServiceEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> serviceActionEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> chatSupportEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> callSupportEvent = new MutableLiveData<>();
    private final MutableLiveData<ActionCard> helpLinkClicks = new MutableLiveData<>();
    /**
     * These carry no card: the return label and refresh taps always post true, while the
     * permission event posts the result it is given.
     */
    private final MutableLiveData<Boolean> returnLabelEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshAccountEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> permissionEvent = new MutableLiveData<>();

    public InternetViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the account's products from the app: the products state, the prepaid screen's state,
     * and the phone page's services (the digital home phone product's details; the last entry is
     * the phone's extra service info).
     */
    public void loadData() {
        GalnoDex app = getApplication();
        productsState = new ProductsState();
        // setProducts loops over this list, so getProducts must not return null.
        productsState.setProducts(app.getProducts());
        uiState = new UiState();
        ArrayList<ServiceItem> phoneServices = new ArrayList<>();
        // Only groups whose service name matches "CVOIP Service", ignoring case, and whose details
        // are not null contribute. Each detail becomes one label/value item, kept in order.
        for (ProductGroup group : app.getProducts()) {
            if ("CVOIP Service".equalsIgnoreCase(group.getServiceName()) && group.getDetails() != null) {
                for (ServiceDetail detail : group.getDetails()) {
                    phoneServices.add(new ServiceItem(detail.getLabel(), detail.getValue()));
                }
            }
        }
        // This entry is added after the loop even when no group matched, so the list always has at
        // least one item. For example, one matching group with two details gives three items, and
        // no match gives one.
        phoneServices.add(new ServiceItem(app.getExtraServiceInfo()));
        // The list is replaced, not appended to, so repeated loads do not duplicate entries.
        accountData.getPhoneData().services = phoneServices;
    }

    /** The same as loadData (the postpaid products screen's name). */
    public void loadProducts() {
        // Delegates entirely, so calling either name rebuilds all the state.
        loadData();
    }

    /** Null until loadProducts ran. */
    public ProductsState getProductsState() {
        return productsState;
    }

    /** Null until loadData ran. */
    public UiState getUiState() {
        return uiState;
    }

    public ActionCard getInternetCard() {
        return internetCard;
    }

    public AccountData getAccountData() {
        return accountData;
    }

    public void onCallClick(ActionCard card) {
        callEvent.setValue(card);
    }

    public void onChatClick(ActionCard card) {
        chatEvent.setValue(card);
    }

    public void onHelpClick(ActionCard card) {
        helpEvent.setValue(card);
    }

    /** The phone page's more-help link. */
    public void onHelpLinkClick(ActionCard card) {
        // This is separate from helpEvent, so onHelpClick and onHelpLinkClick reach different
        // observers.
        helpLinkClicks.setValue(card);
    }

    public void onNotifyClick(ActionCard card) {
        notifyEvent.setValue(card);
    }

    public void onTechnicianClick(ActionCard card) {
        technicianEvent.setValue(card);
    }

    public void onSpeedTestClick(ActionCard card) {
        speedTestEvent.setValue(card);
    }

    public void onTestServiceClick(ActionCard card) {
        testServiceEvent.setValue(card);
    }

    public void onServiceActionClick(ActionCard card) {
        serviceActionEvent.setValue(card);
    }

    public void onChatSupportClick(ActionCard card) {
        chatSupportEvent.setValue(card);
    }

    public void onCallSupportClick(ActionCard card) {
        callSupportEvent.setValue(card);
    }

    public void onReturnLabelClick() {
        returnLabelEvent.setValue(true);
    }

    public void onRefreshAccountClick() {
        refreshAccountEvent.setValue(true);
    }

    public void onPermissionResult(boolean granted) {
        // The result is posted as given, so a refusal (false) is delivered just like a grant.
        permissionEvent.setValue(granted);
    }

    public LiveData<ActionCard> getCallEvent() {
        return callEvent;
    }

    public LiveData<ActionCard> getChatEvent() {
        return chatEvent;
    }

    public LiveData<ActionCard> getHelpEvent() {
        return helpEvent;
    }

    /** The same as getMoreHelpEvent (the prepaid screen's name). */
    public LiveData<ActionCard> getMoreHelpEvent() {
        // Returns the same live data as getHelpEvent, so onHelpClick reaches observers of both
        // getters.
        return helpEvent;
    }

    /** The phone page's help link taps. */
    public LiveData<ActionCard> getHelpLinkClicks() {
        return helpLinkClicks;
    }

    public LiveData<ActionCard> getNotifyEvent() {
        return notifyEvent;
    }

    public LiveData<ActionCard> getTechnicianEvent() {
        return technicianEvent;
    }

    /** The same as getTechnicianEvent (the prepaid screen's name). */
    public LiveData<ActionCard> getFindTechnicianEvent() {
        // Shares technicianEvent with getTechnicianEvent, so onTechnicianClick reaches observers
        // of either getter.
        return technicianEvent;
    }

    public LiveData<ActionCard> getSpeedTestEvent() {
        return speedTestEvent;
    }

    public LiveData<ActionCard> getTestServiceEvent() {
        return testServiceEvent;
    }

    public LiveData<ActionCard> getServiceActionEvent() {
        return serviceActionEvent;
    }

    public LiveData<ActionCard> getChatSupportEvent() {
        return chatSupportEvent;
    }

    public LiveData<ActionCard> getCallSupportEvent() {
        return callSupportEvent;
    }

    public LiveData<Boolean> getReturnLabelEvent() {
        return returnLabelEvent;
    }

    public LiveData<Boolean> getRefreshAccountEvent() {
        return refreshAccountEvent;
    }

    public LiveData<Boolean> getPermissionEvent() {
        return permissionEvent;
    }

    /** The postpaid products screen's state: the account's products and how many are shown. */
    public static class ProductsState {
        private final ArrayList<String> productNames = new ArrayList<>();
        private int productCount;

        public void setProducts(List<ProductGroup> products) {
            // Clearing first makes repeated calls replace the names instead of adding to them.
            // There is one name per product, in list order, and duplicates are kept.
            productNames.clear();
            for (ProductGroup product : products) {
                productNames.add(product.getName());
            }
            // The count is derived from the names, so three products give 3. A value set through
            // setProductCount only lasts until the next setProducts.
            productCount = productNames.size();
        }

        public ArrayList<String> getProductNames() {
            // Returns the list itself, so any change a caller makes shows up in the state.
            return productNames;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }
    }

    /** The prepaid products screen's state: the products area and the suspended notice's texts. */
    public static class UiState {
        /**
         * The products area starts visible, and the suspended texts stay null until they are set.
         */
        private int productsVisibility = View.VISIBLE;
        private String suspendedTitle;
        private String suspendedMessage;
        private String suspendedLinkText;

        public int getProductsVisibility() {
            return productsVisibility;
        }

        public void setProductsVisibility(int productsVisibility) {
            this.productsVisibility = productsVisibility;
        }

        public String getSuspendedTitle() {
            return suspendedTitle;
        }

        public void setSuspendedTitle(String suspendedTitle) {
            this.suspendedTitle = suspendedTitle;
        }

        public String getSuspendedMessage() {
            return suspendedMessage;
        }

        public void setSuspendedMessage(String suspendedMessage) {
            this.suspendedMessage = suspendedMessage;
        }

        public String getSuspendedLinkText() {
            return suspendedLinkText;
        }

        public void setSuspendedLinkText(String suspendedLinkText) {
            this.suspendedLinkText = suspendedLinkText;
        }
    }

    /** The account's product data as the pages read it. */
    public static class AccountData {
        /**
         * There is one PhoneData per view model and it is never replaced.
         */
        private final PhoneData phoneData = new PhoneData();

        public PhoneData getPhoneData() {
            return phoneData;
        }
    }

    /** The phone page's services; null until loadData ran. */
    public static class PhoneData {
        /**
         * It has no setter; only loadData assigns it directly.
         */
        private ArrayList<ServiceItem> services;

        public ArrayList<ServiceItem> getServices() {
            // Returns the list itself, not a copy.
            return services;
        }
    }
}
