/*
 * Appends the host-relative API paths whose failures TokenNetworkInterceptor.handleApiFailure
 * flags on the session's app rating, storing them in the static apiPaths list declared on
 * NetworkInterceptorRepository. TokenNetworkInterceptor calls it from its constructor through
 * registerPaths. Each call appends the whole set again and nothing here clears the list; lookups
 * use contains, so repeated entries do not change a match.
 */
package app.repository;

import java.util.List;

public final class ApiPathRegistry {
  public static void registerApiPaths(NetworkInterceptorRepository networkInterceptorRepository) {
    // The field is static on the interface, so this reference reaches the one list shared by every
    // implementation, whichever instance is passed.
    List<String> list = networkInterceptorRepository.apiPaths;
    list.add("eam/api/sessionInitialization.do");
    list.add("eam/api/getAccount.do");
    list.add("eam/api/v2/addAccountValidation.do");
    list.add("eam/api/addAccountToProfile.do");
    list.add("eam/api/ec/v1/getAccountDetails.do");
    list.add("eam/loginTrouble/api/lookUpModemDataBySerialNoOrMacId.do");
    list.add("eam/loginTrouble/api/startBelreNiaPostEula.do");
    list.add("eam/loginTrouble/api/personalizeWifi.do");
    // Paths from here on keep their leading preauth/ segment, because only the host prefix is
    // removed before matching.
    list.add("preauth/consmobile/auth/profile/manageAlternateTn");
    list.add("preauth/consmobile/auth/tokens/ecshop");
    list.add("preauth/consmobile/auth/v1/c360/getEarlyLifeAccessProductOrderDetails");
    list.add("preauth/consmobile/auth/myServices");
    list.add("preauth/consmobile/auth/token");
    list.add("preauth/consmobile/auth/postpaidbilling/payBill");
    list.add("preauth/consmobile/auth/prepaidbilling/manageAutoPay");
    list.add("preauth/consmobile/auth/postpaidbilling/manageWallet");
    // Unlike its neighbours this entry has no preauth/ prefix, so it matches only a stripped URL
    // that begins with consmobile/.
    list.add("consmobile/auth/postpaidbilling/manageAutopay");
    list.add("preauth/consmobile/auth/prepaidbilling/submitPayment");
    list.add("preauth/consmobile/auth/profile/updateAccountEmail");
    list.add("preauth/consmobile/auth/profile/updateNickName");
    list.add("preauth/consmobile/preLogin/retrieveAccountNoByEmail");
    list.add("preauth/consmobile/auth/prepaidbilling/prepaidBillingInvoices");
    list.add("preauth/consmobile/auth/prepaidbilling/taxAndSpecialDiscountBreakupByTransaction");
    list.add("preauth/consmobile/auth/postpaidbilling/postpaidBillingInvoices");
    list.add("preauth/consmobile/auth/postpaidbilling/cancelPayment");
    list.add("preauth/consmobile/auth/postpaidbilling/showPdfFromBillingInvoices");
    list.add("preauth/consmobile/auth/network/v3/getModemInfo");
    list.add("preauth/consmobile/auth/hsiNotifyEvent");
    list.add("preauth/consmobile/auth/network/getWirelessInfo");
    list.add("preauth/consmobile/auth/mcafee/retrieveProfileDeviceList");
    list.add("preauth/consmobile/auth/mcafee/setInternetAccessForAllProfile");
    list.add("preauth/consmobile/auth/mcafee/setInternetAccessForProfile");
    list.add("preauth/consmobile/auth/mcafee/deleteProfile");
    list.add("preauth/consmobile/auth/mcafee/addRemoveDevices");
    list.add("preauth/consmobile/auth/mcafee/setInternetAccessForDevice");
    list.add("preauth/consmobile/auth/mcafee/updateDevice");
    list.add("preauth/consmobile/auth/mcafee/updateMcafeeProfile");
    list.add("preauth/consmobile/auth/mcafee/addProfile");
    list.add("preauth/consmobile/auth/mcafee/getMemberTimePolicy");
    list.add("preauth/consmobile/auth/mcafee/deleteMemberTimePolicy");
    list.add("preauth/consmobile/auth/mcafee/createMemberTimePolicy");
    list.add("preauth/consmobile/auth/mcafee/updateMemberTimePolicy");
    list.add("preauth/consmobile/auth/mcafee/getCategoriesListForProfile");
    list.add("preauth/consmobile/auth/mcafee/updateCategoryListOfProfile");
    // Several paths, such as updateNickName, updateProfileInfo, updateUserId and
    // updateMailingAddress, are added twice; with contains-based lookup the second copy has no
    // effect.
    list.add("preauth/consmobile/auth/profile/updateNickName");
    list.add("preauth/consmobile/auth/profile/updateProfileInfo");
    list.add("preauth/consmobile/auth/profile/updateUserId");
    list.add("preauth/consmobile/auth/updateNotificationPreferencesPostpaid");
    list.add("preauth/consmobile/auth/updateNotificationPreferencesPrepaid");
    list.add("preauth/consmobile/auth/getNotificationPreferencesPrepaid");
    list.add("preauth/consmobile/auth/updateMailingAddress");
    list.add("preauth/consmobile/auth/profile/updateProfileInfo");
    list.add("preauth/consmobile/auth/postpaidbilling/updatePostpaidBillingPreferences");
    list.add("preauth/consmobile/auth/updateMailingAddress");
    list.add("preauth/consmobile/auth/profile/updateUserId");
    list.add("preauth/consmobile/auth/profile/changePassword");
  }
}
