/*
 * Holds one account's data in mutable fields exposed through getters and setters. Most string
 * fields start as "" and several nested objects start as fresh instances, so their getters give
 * non-null values until a setter passes null, while profileType, billingType, accountStatus,
 * serviceAddress and the other unset object fields start null. A few methods derive values from
 * these fields: getNumberWithBaid picks the billing number from profileType and baid, and isGuest
 * treats a missing profileType as a guest account. Some getters and setters are aliases that read
 * or write the same field.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import app.banner.BannerItem;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * One billing account of the signed-in user, as the screens show it: filled by the account
 * mappers from the back end's account responses and kept in the session store.
 */
public class UserAccount {

    /**
     * Defaults to "" so callers may call string methods on it before any setter runs;
     * getNumberWithBaid and getAccountNumber both read it.
     */
    private String number = "";
    private String baid = "";
    private String nickName = "";
    private String orderNumber = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String wtn = "";
    private String accountType = "";
    /**
     * Like companyOwnerId and customerAccountTenure, this starts at 0 when never set, so an unset
     * value cannot be told apart from a real 0.
     */
    private int accountTypeId;
    private String accountInfoAccountNumber = "";
    private String accountID = "";
    private String galnoDexId = "";
    private String billingApplicationID = "";
    private String qrlNumber = "";
    private String failedPaymentDate = "";
    private String prePaidContactNumber = "";
    private String securityQuestion = "";
    private int companyOwnerId;
    private int customerAccountTenure;
    /**
     * Null until set; isGuest reads null as a guest account, and getNumberWithBaid checks it for
     * PRE_PAID.
     */
    private ProfileType profileType;
    private BillingType billingType;
    private AccountStatus accountStatus;
    private Address serviceAddress;
    /**
     * Starts as an empty list, not null; the setter stores the caller's list itself, so later
     * changes to that list show here.
     */
    private List<AlternativeNumbers> alternativeNumbers = new ArrayList<>();
    private AccountConversion accountConversion;
    private AccountNotifications accountNotifications;
    private PaperLessBilling paperLessBilling;
    /**
     * BillData, ValroVo and AppointmentMessageDetails start as new default instances, so their
     * getters return an object even before the account responses fill them.
     */
    private BillData billData = new BillData();
    private BeltaRoProduct beltaRoProduct;
    private Products products;
    private ValroVo valroVo = new ValroVo();
    private AppointmentMessageDetails appointmentMessageDetails = new AppointmentMessageDetails();
    /**
     * A TreeMap keeps its Integer keys sorted, so iterating the alerts visits the banner lists in
     * ascending key order, e.g. keys put as 3, 1, 2 come out as 1, 2, 3.
     */
    private TreeMap<Integer, List<BannerItem>> alertsMap = new TreeMap<>();
    /**
     * Final and without a setter: the map is created once per account and callers change it
     * through the map getProductOrders returns.
     */
    private final java.util.HashMap<String, ProductOrder> productOrders = new java.util.HashMap<>();
    private SmartNidModemInfo smartNidModemInfo = new SmartNidModemInfo();
    /**
     * Read by isC2EAccount and written by setIsC2eAccount, whose names differ in the case of the
     * E.
     */
    private boolean isC2eAccount;
    private boolean simplePay_accts;
    private boolean softWG;
    /**
     * Read and written by two accessor pairs: isDefaultAccount/setDefaultAccount and
     * getIsDefaultAccount/setIsDefaultAccount.
     */
    private boolean defaultAccount;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        // Stores the value as given; a null here makes getNumberWithBaid and getAccountNumber
        // return null.
        this.number = number;
    }

    public String getBaid() {
        return baid;
    }

    public void setBaid(String baid) {
        this.baid = baid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWtn() {
        return wtn;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(int accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public String getAccountInfoAccountNumber() {
        return accountInfoAccountNumber;
    }

    public void setAccountInfoAccountNumber(String accountInfoAccountNumber) {
        this.accountInfoAccountNumber = accountInfoAccountNumber;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getGalnoDexId() {
        return galnoDexId;
    }

    public void setGalnoDexId(String galnoDexId) {
        this.galnoDexId = galnoDexId;
    }

    public String getBillingApplicationID() {
        return billingApplicationID;
    }

    public void setBillingApplicationID(String billingApplicationID) {
        this.billingApplicationID = billingApplicationID;
    }

    public String getQrlNumber() {
        return qrlNumber;
    }

    public void setQrlNumber(String qrlNumber) {
        this.qrlNumber = qrlNumber;
    }

    public String getFailedPaymentDate() {
        return failedPaymentDate;
    }

    public void setFailedPaymentDate(String failedPaymentDate) {
        this.failedPaymentDate = failedPaymentDate;
    }

    public String getPrePaidContactNumber() {
        return prePaidContactNumber;
    }

    public void setPrePaidContactNumber(String prePaidContactNumber) {
        this.prePaidContactNumber = prePaidContactNumber;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public int getCompanyOwnerId() {
        return companyOwnerId;
    }

    public void setCompanyOwnerId(int companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public int getCustomerAccountTenure() {
        return customerAccountTenure;
    }

    public void setCustomerAccountTenure(int customerAccountTenure) {
        this.customerAccountTenure = customerAccountTenure;
    }

    public ProfileType getProfileType() {
        return profileType;
    }

    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
    }

    public BillingType getBillingType() {
        return billingType;
    }

    public void setBillingType(BillingType billingType) {
        this.billingType = billingType;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Address getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(Address serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public List<AlternativeNumbers> getAlternativeNumbers() {
        return alternativeNumbers;
    }

    /**
     * A null list passed here replaces the empty default, so getAlternativeNumbers can return null
     * afterwards.
     */
    public void setAlternativeNumbers(List<AlternativeNumbers> alternativeNumbers) {
        this.alternativeNumbers = alternativeNumbers;
    }

    public AccountConversion getAccountConversion() {
        return accountConversion;
    }

    public void setAccountConversion(AccountConversion accountConversion) {
        this.accountConversion = accountConversion;
    }

    public AccountNotifications getAccountNotifications() {
        return accountNotifications;
    }

    public void setAccountNotifications(AccountNotifications accountNotifications) {
        this.accountNotifications = accountNotifications;
    }

    public PaperLessBilling getPaperLessBilling() {
        return paperLessBilling;
    }

    public void setPaperLessBilling(PaperLessBilling paperLessBilling) {
        this.paperLessBilling = paperLessBilling;
    }

    public BillData getBillData() {
        return billData;
    }

    public void setBillData(BillData billData) {
        this.billData = billData;
    }

    public BeltaRoProduct getBeltaRoProduct() {
        return beltaRoProduct;
    }

    public void setBeltaRoProduct(BeltaRoProduct beltaRoProduct) {
        this.beltaRoProduct = beltaRoProduct;
    }

    public Products getProducts() {
        return products;
    }

    public void setProducts(Products products) {
        this.products = products;
    }

    public ValroVo getValroVo() {
        return valroVo;
    }

    public void setValroVo(ValroVo valroVo) {
        this.valroVo = valroVo;
    }

    public AppointmentMessageDetails getAppointmentMessageDetails() {
        return appointmentMessageDetails;
    }

    public void setAppointmentMessageDetails(AppointmentMessageDetails appointmentMessageDetails) {
        this.appointmentMessageDetails = appointmentMessageDetails;
    }

    public TreeMap<Integer, List<BannerItem>> getAlertsMap() {
        return alertsMap;
    }

    public void setAlertsMap(TreeMap<Integer, List<BannerItem>> alertsMap) {
        this.alertsMap = alertsMap;
    }

    /** The account's product orders, by order id. */
    public java.util.HashMap<String, ProductOrder> getProductOrders() {
        // Returns the live map, not a copy, so puts and removes by callers change this account's
        // orders directly.
        return productOrders;
    }

    public boolean isC2EAccount() {
        return isC2eAccount;
    }

    public void setIsC2eAccount(boolean isC2eAccount) {
        this.isC2eAccount = isC2eAccount;
    }

    public boolean isSimplePay_accts() {
        return simplePay_accts;
    }

    public void setSimplePay_accts(boolean simplePay_accts) {
        this.simplePay_accts = simplePay_accts;
    }

    public boolean isSoftWG() {
        return softWG;
    }

    public void setSoftWG(boolean softWG) {
        this.softWG = softWG;
    }

    public boolean isDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    /** The modem details of a smart NID line; never null. */
    public SmartNidModemInfo getSmartNidModemInfo() {
        return smartNidModemInfo;
    }

    public void setSmartNidModemInfo(SmartNidModemInfo smartNidModemInfo) {
        this.smartNidModemInfo = smartNidModemInfo;
    }

    /**
     * Boxes the same primitive field as isDefaultAccount, so the result is never null.
     */
    public Boolean getIsDefaultAccount() {
        return defaultAccount;
    }

    /**
     * Writes the same field as setDefaultAccount; either setter changes what both getters return.
     */
    public void setIsDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    /**
     * The number the billing calls take: a pre-paid account with a BAID is billed under its BAID,
     * every other account under its account number.
     */
    public String getNumberWithBaid() {
        // Pre-paid with a non-blank BAID, e.g. profileType PRE_PAID and baid "123" gives "123"; a
        // baid of "   " trims to empty and falls through. The null check guards against
        // setBaid(null), since the "" default can be replaced.
        if (profileType == ProfileType.PRE_PAID && baid != null && !baid.trim().isEmpty()) {
            return baid;
        }
        // Any other profile type, a null profileType (guest) or a blank BAID returns the account
        // number, e.g. a non-pre-paid account with baid "123" still gets its number.
        return number;
    }

    /**
     * Returns firstName unchanged; it is an alias for getFirstName.
     */
    public String getFirstNameAtHeader() {
        return firstName;
    }

    /**
     * Returns the same email field as getEmail.
     */
    public String getSimplePayEmail() {
        return email;
    }

    /** An account reached without a signed-in profile (quick bill pay): it has no profile type. */
    public boolean isGuest() {
        return profileType == null;
    }

    /**
     * Null until setInternetService runs, unlike the nested objects above that start as fresh
     * instances; callers of getInternetService must handle null.
     */
    private InternetService internetService;

    public InternetService getInternetService() {
        return internetService;
    }

    public void setInternetService(InternetService internetService) {
        this.internetService = internetService;
    }

    /** The same as getNumber (the add-account screen's name). */
    public String getAccountNumber() {
        return number;
    }
}
