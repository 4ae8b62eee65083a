/*
 * Translates Android layout resource ids into data binding objects for 241 layouts, and maps a
 * root view tag back to a layout id. A static table, filled once in the class initializer, gives
 * each layout id a local id from 1 to 241. getDataBinder looks that id up, reads the root view's
 * tag and passes the local id to one of five factory methods, chosen by blocks of 50. Each factory
 * case checks the tag exactly and then constructs one binding class or throws. getLayoutId
 * reverses the mapping by reflecting over R.layout, and collectDependencies names one more mapper
 * for the runtime to consult.
 */
package com.galnodex.ctl_droid_wrap;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.AccountFormBinding;
import app.databinding.AccountListBinding;
import app.databinding.AccountSuccessBindingImpl;
import app.databinding.AccountsBinding;
import app.databinding.AddAccountSecurityCodeBinding;
import app.databinding.AddOnCardBinding;
import app.databinding.AddressBindingImpl;
import app.databinding.AddressFormBinding;
import app.databinding.DialogMailingAddressCrisBindingImpl;
import app.databinding.FragmentMailingAddressCrisBindingImpl;
import app.databinding.AlertCardBinding;
import app.databinding.AlertDetailsBinding;
import app.databinding.AlertMessageDetailsBinding;
import app.databinding.AlertsBannerBinding;
import app.databinding.AlertsBinding;
import app.databinding.AlternateTnItemBindingImpl;
import app.databinding.ArrowCardBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.ArticlesPagerBinding;
import app.databinding.AssignedDevicesBinding;
import app.databinding.AutoPayInfoBinding;
import app.databinding.BackLayoutBinding;
import app.databinding.BillPaymentsBinding;
import app.databinding.BillingOverviewBinding;
import app.databinding.BillingSettingsBinding;
import app.databinding.BillsCellBindingImpl;
import app.databinding.BillsListBinding;
import app.databinding.BiometricsSettingsBinding;
import app.databinding.BlockContentBindingImpl;
import app.databinding.FragmentBrightspeedBindingImpl;
import app.databinding.BrightSpeedDescriptionBinding;
import app.databinding.BrightSpeedDialogBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.CancelServiceBinding;
import app.databinding.CardItemBinding;
import app.databinding.CellInternetEquipmentsBindingImpl;
import app.databinding.CardWithActionsBinding;
import app.databinding.CellGroupBindingImpl;
import app.databinding.CellStatusBinding;
import app.databinding.ChatDialogBinding;
import app.databinding.CheckEmailBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.FragmentManageAssignDeviceFromDeviceDetailBindingImpl;
import app.databinding.ComingSoonBinding;
import app.databinding.ComingSoonBindingImpl;
import app.databinding.ConnectedDeviceBinding;
import app.databinding.ConnectedVoiceBinding;
import app.databinding.CellEarlyLifeProductsChildTwoBindingImpl;
import app.databinding.ContactCardBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ContactPreferencesBinding;
import app.databinding.ContainerBinding;
import app.databinding.ContentCheckBinding;
import app.databinding.ContentLayoutBinding;
import app.databinding.ConvertedAccountFragmentBindingImpl;
import app.databinding.CreateGroupBinding;
import app.databinding.FragmentAcodprofileBindingImpl;
import app.databinding.FragmentValroVoCreateGroupBindingImpl;
import app.databinding.CurrentPlanBinding;
import app.databinding.DayCheckBinding;
import app.databinding.DescDividerBindingImpl;
import app.databinding.DescriptionEditBinding;
import app.databinding.DeviceCardBinding;
import app.databinding.CellConnectedDeviceChildBindingImpl;
import app.databinding.DeviceCardSimpleBinding;
import app.databinding.DeviceControlBinding;
import app.databinding.DeviceDetailsBinding;
import app.databinding.FragmentDeviceDetailsBindingImpl;
import app.databinding.DeviceGroupsBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.DialogStateSelectionBindingImpl;
import app.databinding.BeltaRoSettingsBindingImpl;
import app.databinding.EditFieldBinding;
import app.databinding.EditSettingsBinding;
import app.databinding.DialogEmailAddressChangeBindingImpl;
import app.databinding.EmailEntryBinding;
import app.databinding.EmailItemBinding;
import app.databinding.EmbargoAccountBindingImpl;
import app.databinding.EmptyViewBinding;
import app.databinding.EnrollAccountZipBindingImpl;
import app.databinding.EnrollShellBindingImpl;
import app.databinding.FragmentEnrollSuccessBindingImpl;
import app.databinding.EulaBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.ForgotPasswordExtBindingImpl;
import app.databinding.ForgotUsernamePassBinding;
import app.databinding.FormEditBinding;
import app.databinding.FragmentAddPhoneBindingImpl;
import app.databinding.FragmentFooterOverviewExtBindingImpl;
import app.databinding.FragmentHomeBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.FrequencyHeaderBinding;
import app.databinding.GetStartedGroupsBindingImpl;
import app.databinding.GroupInfoBinding;
import app.databinding.GroupInfoBindingImpl;
import app.databinding.GuidelineItemBinding;
import app.databinding.GuidelineRecyclerBinding;
import app.databinding.HeaderBillBinding;
import app.databinding.HeaderDescriptionBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.HeaderPillBinding;
import app.databinding.HeaderSortBinding;
import app.databinding.HeaderViewBinding;
import app.databinding.HeadingListBinding;
import app.databinding.HeadingListHelpBinding;
import app.databinding.HomeBinding;
import app.databinding.HomePassBinding;
import app.databinding.HomeSupportBinding;
import app.databinding.IconHeaderBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ImageMenuBinding;
import app.databinding.InternetPlanCardBindingImpl;
import app.databinding.InterstitialHelpBinding;
import app.databinding.InvalidEmailBinding;
import app.databinding.ItemGuidelineBinding;
import app.databinding.LabelValueBinding;
import app.databinding.LoadingProgressBindingImpl;
import app.databinding.LocationNicknameBinding;
import app.databinding.LogoProgressBinding;
import app.databinding.MailingAddressBinding;
import app.databinding.MainBinding;
import app.databinding.ManageContentBinding;
import app.databinding.MapInfoLayoutBinding;
import app.databinding.MenuListBinding;
import app.databinding.MessageDialogBinding;
import app.databinding.MessagesBinding;
import app.databinding.FragmentModemInfoBindingImpl;
import app.databinding.CellSmartnidEquipmentBindingImpl;
import app.databinding.ModemInfoCardBinding;
import app.databinding.ModemRestartBinding;
import app.databinding.MostRecentStatementBinding;
import app.databinding.NameBinding;
import app.databinding.NavItemBinding;
import app.databinding.NiceWorkBinding;
import app.databinding.NickNameBindingImpl;
import app.databinding.NoAccountEmailBinding;
import app.databinding.NoDevicesBinding;
import app.databinding.NotificationPreferencesBinding;
import app.databinding.LayoutNotificationOptionsBindingImpl;
import app.databinding.NotifyMeBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.OrderNumberBindingImpl;
import app.databinding.OrderOverviewBinding;
import app.databinding.PaperlessSettingsLayoutBinding;
import app.databinding.PasswordVerifyBinding;
import app.databinding.PastAlertBindingImpl;
import app.databinding.PausedGroupBinding;
import app.databinding.PaymentBinding;
import app.databinding.ItemElPaymentMethodsBindingImpl;
import app.databinding.PdfViewerBinding;
import app.databinding.PermissionsBindingImpl;
import app.databinding.PersonalizeWifiBinding;
import app.databinding.FragmentSelfInstallPersonalizeWifiBindingImpl;
import app.databinding.PersonalizeWifiDialogBinding;
import app.databinding.PlanCardBinding;
import app.databinding.PlanDetailsBinding;
import app.databinding.PostpaidBillingDetailBindingImpl;
import app.databinding.PreAuthBinding;
import app.databinding.PrepaidBillingDetailBindingImpl;
import app.databinding.ProductServicesBinding;
import app.databinding.ProgressFragmentLayoutBinding;
import app.databinding.ProgressLottieBinding;
import app.databinding.LayoutQuicklinksBindingImpl;
import app.databinding.RecentPaymentBinding;
import app.databinding.FragmentMyServiceInternetExtBindingImpl;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerScrollBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RecyclerViewLayoutBinding;
import app.databinding.ReplaceModemCardBindingImpl;
import app.databinding.ResetPasswordBsBinding;
import app.databinding.ReturnEquipmentBinding;
import app.databinding.ReturnModemTipsBinding;
import app.databinding.ReturningEquipmentBinding;
import app.databinding.ScheduleActivityBinding;
import app.databinding.ScheduleCardBinding;
import app.databinding.ScheduleDetailsBinding;
import app.databinding.ScheduleDetailsBindingImpl;
import app.databinding.ScheduleInfoBinding;
import app.databinding.SecondaryMessageBinding;
import app.databinding.SecureGroupDefaultBinding;
import app.databinding.SelectAllHeaderBinding;
import app.databinding.SelectAllHeaderBindingImpl;
import app.databinding.SelfHelpBinding;
import app.databinding.SelfHelpGetStartedLayoutBinding;
import app.databinding.SelfHelpScanBinding;
import app.databinding.SelfHelpStepsBinding;
import app.databinding.SelfHelpSuccessBinding;
import app.databinding.SerialNumberEntryBinding;
import app.databinding.SettingsDetailBinding;
import app.databinding.ShipLabelBinding;
import app.databinding.ShipmentDetailsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SmartNidCardBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.FragmentAuthBindingImpl;
import app.databinding.StatusMessageBinding;
import app.databinding.SnackbarLayoutBindingImpl;
import app.databinding.SuccessBinding;
import app.databinding.FragmentMyServicePhoneBindingImpl;
import app.databinding.SupportBindingImpl;
import app.databinding.SupportHomeBinding;
import app.databinding.SuspendedPaymentBinding;
import app.databinding.LayoutBasicinfoActionSwitchBindingImpl;
import app.databinding.TabbedHeaderBinding;
import app.databinding.TechProCardBindingImpl;
import app.databinding.TechnicianArrivalBinding;
import app.databinding.PopupPaymentMenuBindingImpl;
import app.databinding.TileDescriptionBinding;
import app.databinding.TimeHintBinding;
import app.databinding.TimeSlotPickerBinding;
import app.databinding.TitleButtonsBindingImpl;
import app.databinding.TitleDescriptionBinding;
import app.databinding.TitleSnippetBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.CellTitleSubTitleDescBindingImpl;
import app.databinding.ToggleRowBinding;
import app.databinding.AppBarLayoutBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.FragmentTroubleshootingTipsThirdBindingImpl;
import app.databinding.FragmentTroubleshootingTipsThirdOptBindingImpl;
import app.databinding.TroubleshootingTipsBindingImpl;
import app.databinding.TroubleshootingTipsLayoutBinding;
import app.databinding.TryInstallationBinding;
import app.databinding.UsernameInputBinding;
import app.databinding.VacationServiceBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.WifiDetailBinding;
import app.databinding.WifiNetworkBinding;
import app.databinding.WifiPasswordBinding;
import app.databinding.WifiSettingsBinding;
import app.databinding.WifiSetupSuccessBinding;
import app.databinding.ZipCodeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's layouts: the runtime passes in a
 * layout id, and the mapper returns a binding, or null when the id is not one of its own. The
 * table is the only state. It is static, written only in the static block, and only read
 * afterwards, so every instance behaves the same and no call order is needed beyond class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local ids 1 to 241, each of which selects a case
   * below. The capacity of 241 equals the number of put calls, so filling the table needs no
   * growth. Looking up an id that was never put returns SparseIntArray's default of 0, which every
   * reader here treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(241);

  static {
    // Each put pairs a layout with the case label of the same number in a factory method. The
    // value must match that label exactly, or the layout gets the wrong binding class or has its
    // tag rejected. SparseIntArray keeps entries sorted by key, so the order of these calls has no
    // effect on lookups. If a layout were put twice, the later value would replace the earlier
    // one, and the earlier value's case could no longer be reached.
    layoutIdMap.put(R.layout.activity_auth, 1);
    // Worked example: activity_main gets local id 2. getDataBinder computes block (2 - 1) / 50 =
    // 0, so the call goes to createBindings1To50, whose case 2 checks for the tag
    // "layout/activity_main_0" and builds MainBinding.
    layoutIdMap.put(R.layout.activity_main, 2);
    layoutIdMap.put(R.layout.activity_nonconfig, 3);
    layoutIdMap.put(R.layout.activity_pre_login, 4);
    // activity_temp is local id 5, and its case builds BackLayoutBinding. The class named in the
    // case decides which binding a screen receives, not the layout's name, so look a layout up
    // here rather than inferring its class from its name.
    layoutIdMap.put(R.layout.activity_temp, 5);
    layoutIdMap.put(R.layout.app_bar_layout, 6);
    // The number assigned to a layout has no meaning beyond selecting a block and a case. For
    // example, bottom_dialog_change_payment_method is 7 only because case 7 in the first factory
    // method holds its tag check and constructor.
    layoutIdMap.put(R.layout.bottom_dialog_change_payment_method, 7);
    layoutIdMap.put(R.layout.bottom_dialog_nickname_change, 8);
    layoutIdMap.put(R.layout.bottom_dialog_prelogin_account_selection, 9);
    layoutIdMap.put(R.layout.bottom_dialog_view_bill, 10);
    layoutIdMap.put(R.layout.cardview_device_details, 11);
    layoutIdMap.put(R.layout.cell_access_schedule_header, 12);
    layoutIdMap.put(R.layout.cell_account_selection, 13);
    layoutIdMap.put(R.layout.cell_action_button_footer, 14);
    // Layouts with similar names still get separate entries. cell_alert (15) and cell_alert_dialog
    // (16) are distinct resource ids with distinct cases, and because the tag comparison is exact,
    // the tag of one never satisfies the check of the other.
    layoutIdMap.put(R.layout.cell_alert, 15);
    layoutIdMap.put(R.layout.cell_alert_dialog, 16);
    layoutIdMap.put(R.layout.cell_appointment_messages, 17);
    layoutIdMap.put(R.layout.cell_bills, 18);
    layoutIdMap.put(R.layout.cell_blockcontent_header, 19);
    layoutIdMap.put(R.layout.cell_blockcontent_item, 20);
    layoutIdMap.put(R.layout.cell_blockcontent_sorttype, 21);
    layoutIdMap.put(R.layout.cell_byom, 22);
    layoutIdMap.put(R.layout.cell_changes_to_your_service, 23);
    layoutIdMap.put(R.layout.cell_connected_device_card_empty_footer, 24);
    layoutIdMap.put(R.layout.cell_connected_device_card_header, 25);
    // cell_connected_device_child is local id 26, so (26 - 1) / 50 = 0 keeps it in the first
    // block. Its case builds CellConnectedDeviceChildBindingImpl, one of the bindings whose class
    // name follows the layout name.
    layoutIdMap.put(R.layout.cell_connected_device_child, 26);
    layoutIdMap.put(R.layout.cell_connected_device_parent, 27);
    layoutIdMap.put(R.layout.cell_convoi_support_articles, 28);
    layoutIdMap.put(R.layout.cell_custom_menu, 29);
    layoutIdMap.put(R.layout.cell_device_assign_child, 30);
    layoutIdMap.put(R.layout.cell_device_assign_parent, 31);
    layoutIdMap.put(R.layout.cell_divider, 32);
    layoutIdMap.put(R.layout.cell_dotnet_email_default, 33);
    layoutIdMap.put(R.layout.cell_dotnet_email_header, 34);
    layoutIdMap.put(R.layout.cell_dotnet_emails, 35);
    layoutIdMap.put(R.layout.cell_dotnet_emails_footer, 36);
    // cell_early_life_products_child (37) and cell_early_life_products_child_two (38) sit next to
    // each other but produce unrelated classes: HeaderDescriptionBinding and
    // CellEarlyLifeProductsChildTwoBindingImpl. Neither one falls back to the other.
    layoutIdMap.put(R.layout.cell_early_life_products_child, 37);
    layoutIdMap.put(R.layout.cell_early_life_products_child_two, 38);
    layoutIdMap.put(R.layout.cell_early_life_products_parent, 39);
    layoutIdMap.put(R.layout.cell_empty, 40);
    layoutIdMap.put(R.layout.cell_group, 41);
    layoutIdMap.put(R.layout.cell_group_block_webcontent, 42);
    layoutIdMap.put(R.layout.cell_group_device, 43);
    layoutIdMap.put(R.layout.cell_group_devices_empty, 44);
    // cell_group_info (45) builds GroupInfoBindingImpl, while cell_secure_group (65) builds
    // GroupInfoBinding. They are two separate classes, reached through two separate table entries
    // and cases.
    layoutIdMap.put(R.layout.cell_group_info, 45);
    layoutIdMap.put(R.layout.cell_group_schedule_access, 46);
    layoutIdMap.put(R.layout.cell_header_early_life, 47);
    layoutIdMap.put(R.layout.cell_icon_header, 48);
    layoutIdMap.put(R.layout.cell_icon_header_variant, 49);
    // Local id 50 is the last id in the first block. (50 - 1) / 50 = 0, so createBindings1To50
    // handles it.
    layoutIdMap.put(R.layout.cell_internet_equipments, 50);
    // Local id 51 starts the second block. (51 - 1) / 50 = 1 sends it to createBindings51To100. If
    // an entry's value is changed across this boundary, its case must move to the other factory
    // method as well, or the lookup finds no case and returns null.
    layoutIdMap.put(R.layout.cell_internet_wifi_networks, 51);
    layoutIdMap.put(R.layout.cell_myservices_phone_sftphone, 52);
    layoutIdMap.put(R.layout.cell_myservices_phoneplan, 53);
    layoutIdMap.put(R.layout.cell_nba_modem, 54);
    layoutIdMap.put(R.layout.cell_order_overview, 55);
    layoutIdMap.put(R.layout.cell_orderdetail_equipment_belrenia, 56);
    layoutIdMap.put(R.layout.cell_payment_method, 57);
    layoutIdMap.put(R.layout.cell_personl_techpro, 58);
    layoutIdMap.put(R.layout.cell_phone_connected_voice, 59);
    layoutIdMap.put(R.layout.cell_returning_old_equipment, 60);
    layoutIdMap.put(R.layout.cell_schedule_footer, 61);
    layoutIdMap.put(R.layout.cell_schedule_header, 62);
    layoutIdMap.put(R.layout.cell_schedule_info, 63);
    layoutIdMap.put(R.layout.cell_schedule_item, 64);
    layoutIdMap.put(R.layout.cell_secure_group, 65);
    layoutIdMap.put(R.layout.cell_secure_group_default, 66);
    layoutIdMap.put(R.layout.cell_secure_group_footer, 67);
    layoutIdMap.put(R.layout.cell_secure_group_header, 68);
    layoutIdMap.put(R.layout.cell_smartnid_advanced_controller, 69);
    layoutIdMap.put(R.layout.cell_smartnid_equipment, 70);
    layoutIdMap.put(R.layout.cell_smartnid_wifi_networks, 71);
    layoutIdMap.put(R.layout.cell_state_selection, 72);
    layoutIdMap.put(R.layout.cell_support_articles, 73);
    layoutIdMap.put(R.layout.cell_technician_arrival_window, 74);
    layoutIdMap.put(R.layout.cell_title_desc_button, 75);
    layoutIdMap.put(R.layout.cell_title_desc_button_var1, 76);
    layoutIdMap.put(R.layout.cell_title_sub_title_desc, 77);
    layoutIdMap.put(R.layout.cell_wifi_networks_failure, 78);
    // custom_field is local id 79. (79 - 1) / 50 = 1 sends it to the second factory method, which
    // builds TitleButtonsBindingImpl.
    layoutIdMap.put(R.layout.custom_field, 79);
    layoutIdMap.put(R.layout.custom_field_toggle, 80);
    layoutIdMap.put(R.layout.custom_menu, 81);
    layoutIdMap.put(R.layout.custom_menu_view_pager, 82);
    layoutIdMap.put(R.layout.dialog_account_deletion, 83);
    layoutIdMap.put(R.layout.dialog_account_selection, 84);
    layoutIdMap.put(R.layout.dialog_bill_and_payments, 85);
    // dialog_brightspeed (86) and dialog_brightspeed_day_one_plus (87) are checked against
    // different tag literals and build different classes, BrightSpeedDialogBinding and
    // BrightSpeedDescriptionBinding.
    layoutIdMap.put(R.layout.dialog_brightspeed, 86);
    layoutIdMap.put(R.layout.dialog_brightspeed_day_one_plus, 87);
    layoutIdMap.put(R.layout.dialog_email_address_change, 88);
    layoutIdMap.put(R.layout.dialog_firstname_lastname_change, 89);
    layoutIdMap.put(R.layout.dialog_fragment_biometric, 90);
    layoutIdMap.put(R.layout.dialog_fragment_lottie_animation, 91);
    layoutIdMap.put(R.layout.dialog_fragment_self_install_error, 92);
    layoutIdMap.put(R.layout.dialog_mailing_address, 93);
    layoutIdMap.put(R.layout.dialog_mailing_address_cris, 94);
    layoutIdMap.put(R.layout.dialog_nickname_change, 95);
    layoutIdMap.put(R.layout.dialog_one_field_change, 96);
    layoutIdMap.put(R.layout.dialog_password_change, 97);
    layoutIdMap.put(R.layout.dialog_state_selection, 98);
    layoutIdMap.put(R.layout.dialog_username_change, 99);
    // Local id 100 closes the second block, because (100 - 1) / 50 = 1.
    layoutIdMap.put(R.layout.fragment_access_schedule, 100);
    // Local id 101 opens the third block. (101 - 1) / 50 = 2 sends it to createBindings101To150.
    layoutIdMap.put(R.layout.fragment_acodprofile, 101);
    layoutIdMap.put(R.layout.fragment_add_account_part1, 102);
    layoutIdMap.put(R.layout.fragment_add_account_part2, 103);
    layoutIdMap.put(R.layout.fragment_add_account_success, 104);
    layoutIdMap.put(R.layout.fragment_add_phone, 105);
    layoutIdMap.put(R.layout.fragment_alerts, 106);
    layoutIdMap.put(R.layout.fragment_apputils, 107);
    layoutIdMap.put(R.layout.fragment_auth, 108);
    // The postpaid (109) and prepaid (110) billing detail layouts build
    // PostpaidBillingDetailBindingImpl and PrepaidBillingDetailBindingImpl respectively, and each
    // one is reached only with its own tag.
    layoutIdMap.put(R.layout.fragment_billing_detail_postpaid, 109);
    layoutIdMap.put(R.layout.fragment_billing_detail_prepaid, 110);
    layoutIdMap.put(R.layout.fragment_bills, 111);
    layoutIdMap.put(R.layout.fragment_block_content, 112);
    layoutIdMap.put(R.layout.fragment_brightspeed, 113);
    layoutIdMap.put(R.layout.fragment_converted_account, 114);
    layoutIdMap.put(R.layout.fragment_device_details, 115);
    layoutIdMap.put(R.layout.fragment_early_life_billing, 116);
    layoutIdMap.put(R.layout.fragment_early_life_settings, 117);
    layoutIdMap.put(R.layout.fragment_early_life_support, 118);
    layoutIdMap.put(R.layout.fragment_beltaro_my_services, 119);
    layoutIdMap.put(R.layout.fragment_edit_device_info, 120);
    layoutIdMap.put(R.layout.fragment_edit_network_dialog, 121);
    layoutIdMap.put(R.layout.fragment_embargo_account, 122);
    layoutIdMap.put(R.layout.fragment_enroll_part1, 123);
    layoutIdMap.put(R.layout.fragment_enroll_part2, 124);
    layoutIdMap.put(R.layout.fragment_enroll_shell, 125);
    layoutIdMap.put(R.layout.fragment_enroll_success, 126);
    layoutIdMap.put(R.layout.fragment_feedback, 127);
    layoutIdMap.put(R.layout.fragment_footer_my_bill, 128);
    // fragment_footer_my_service (129) and fragment_footer_setting (132) keep separate local ids
    // even though both of their cases construct BillingSettingsBinding. Each case still checks its
    // own layout's tag, so a view from one layout passed with the other's id is rejected.
    layoutIdMap.put(R.layout.fragment_footer_my_service, 129);
    layoutIdMap.put(R.layout.fragment_footer_overview, 130);
    layoutIdMap.put(R.layout.fragment_footer_overview_ext, 131);
    layoutIdMap.put(R.layout.fragment_footer_setting, 132);
    layoutIdMap.put(R.layout.fragment_footer_support, 133);
    layoutIdMap.put(R.layout.fragment_forgot_password, 134);
    layoutIdMap.put(R.layout.fragment_forgot_username, 135);
    layoutIdMap.put(R.layout.fragment_forgotpassword_ext, 136);
    layoutIdMap.put(R.layout.fragment_forgotusername_ext, 137);
    layoutIdMap.put(R.layout.fragment_group_details, 138);
    // fragment_home (139) builds HomeFragmentBindingImpl. The similarly named FragmentHomeBinding
    // is produced by fragment_welcome (190), not by this layout.
    layoutIdMap.put(R.layout.fragment_home, 139);
    layoutIdMap.put(R.layout.fragment_home_alerts, 140);
    layoutIdMap.put(R.layout.fragment_mailing_address_cris, 141);
    layoutIdMap.put(R.layout.fragment_manage_assign_device, 142);
    layoutIdMap.put(R.layout.fragment_manage_assign_device_from_device_detail, 143);
    layoutIdMap.put(R.layout.fragment_map, 144);
    layoutIdMap.put(R.layout.fragment_modem_info, 145);
    layoutIdMap.put(R.layout.fragment_my_service_addons_ext, 146);
    layoutIdMap.put(R.layout.fragment_my_service_internet_ext, 147);
    layoutIdMap.put(R.layout.fragment_my_service_phone, 148);
    layoutIdMap.put(R.layout.fragment_my_service_phone_ext, 149);
    // Local id 150 is the last id of the third block: (150 - 1) / 50 = 2.
    layoutIdMap.put(R.layout.fragment_network_details_dialog, 150);
    // Local id 151 is the first id of the fourth block: (151 - 1) / 50 = 3 selects
    // createBindings151To200.
    layoutIdMap.put(R.layout.fragment_notification_preference, 151);
    layoutIdMap.put(R.layout.fragment_notify_me, 152);
    layoutIdMap.put(R.layout.fragment_order_details, 153);
    layoutIdMap.put(R.layout.fragment_order_details_ext, 154);
    layoutIdMap.put(R.layout.fragment_outage_details, 155);
    layoutIdMap.put(R.layout.fragment_paperless_billing, 156);
    layoutIdMap.put(R.layout.fragment_paperless_billing_ext, 157);
    layoutIdMap.put(R.layout.fragment_pay_bill, 158);
    layoutIdMap.put(R.layout.fragment_payment_postpaid, 159);
    layoutIdMap.put(R.layout.fragment_payment_prepaid, 160);
    layoutIdMap.put(R.layout.fragment_pdf, 161);
    layoutIdMap.put(R.layout.fragment_po_box, 162);
    layoutIdMap.put(R.layout.fragment_restart_modem, 163);
    layoutIdMap.put(R.layout.fragment_retrieve_account_number, 164);
    layoutIdMap.put(R.layout.fragment_schedule, 165);
    // fragment_valrovo_create_group is local id 166. (166 - 1) / 50 = 3 puts it in the fourth
    // block, where its case builds FragmentValroVoCreateGroupBindingImpl.
    layoutIdMap.put(R.layout.fragment_valrovo_create_group, 166);
    layoutIdMap.put(R.layout.fragment_self_install_eula, 167);
    layoutIdMap.put(R.layout.fragment_self_install_interstitial_one, 168);
    layoutIdMap.put(R.layout.fragment_self_install_interstitial_two, 169);
    layoutIdMap.put(R.layout.fragment_self_install_intro, 170);
    layoutIdMap.put(R.layout.fragment_self_install_nice_work, 171);
    // The layout name is used exactly as the resource field is named. Case 172 repeats it inside
    // its tag literal with the layout/ prefix and the _0 suffix, and getLayoutId derives the same
    // name back from that tag.
    layoutIdMap.put(R.layout.fragment_self_install_nice_work_empty_s_s_i_d, 172);
    layoutIdMap.put(R.layout.fragment_self_install_nice_work_unverified, 173);
    layoutIdMap.put(R.layout.fragment_self_install_one, 174);
    layoutIdMap.put(R.layout.fragment_self_install_permissions, 175);
    layoutIdMap.put(R.layout.fragment_self_install_personalize_wifi, 176);
    layoutIdMap.put(R.layout.fragment_self_install_scan, 177);
    layoutIdMap.put(R.layout.fragment_self_install_scan_manual_entry, 178);
    layoutIdMap.put(R.layout.fragment_shipment_details, 179);
    layoutIdMap.put(R.layout.fragment_speed_test, 180);
    layoutIdMap.put(R.layout.fragment_street_address, 181);
    layoutIdMap.put(R.layout.fragment_success_retrieve_account, 182);
    layoutIdMap.put(R.layout.fragment_trouble_shooting_tips_first, 183);
    layoutIdMap.put(R.layout.fragment_troubleshooting_tips_five, 184);
    layoutIdMap.put(R.layout.fragment_troubleshooting_tips_second, 185);
    // fragment_troubleshooting_tips_third (186) and its _opt variant (187) have separate cases and
    // separate binding classes. Because the tag match is whole-string, the _opt tag does not
    // satisfy case 186.
    layoutIdMap.put(R.layout.fragment_troubleshooting_tips_third, 186);
    layoutIdMap.put(R.layout.fragment_troubleshooting_tips_third_opt, 187);
    layoutIdMap.put(R.layout.fragment_username_mailed, 188);
    layoutIdMap.put(R.layout.fragment_username_password, 189);
    layoutIdMap.put(R.layout.fragment_welcome, 190);
    layoutIdMap.put(R.layout.fragment_wifi_auto_connect, 191);
    layoutIdMap.put(R.layout.item_add_ons, 192);
    layoutIdMap.put(R.layout.item_alert_message_details, 193);
    layoutIdMap.put(R.layout.item_alerts, 194);
    layoutIdMap.put(R.layout.item_alternate_tn, 195);
    layoutIdMap.put(R.layout.item_articles, 196);
    layoutIdMap.put(R.layout.item_billing, 197);
    layoutIdMap.put(R.layout.item_closed_account_return_equipment, 198);
    layoutIdMap.put(R.layout.item_contact, 199);
    // Local id 200 closes the fourth block: (200 - 1) / 50 = 3.
    layoutIdMap.put(R.layout.item_el_billing_coming_soon, 200);
    // Local id 201 opens the last block: (201 - 1) / 50 = 4 selects createBindings201To241.
    layoutIdMap.put(R.layout.item_el_header, 201);
    layoutIdMap.put(R.layout.item_el_most_recent_statement, 202);
    layoutIdMap.put(R.layout.item_el_my_services_coming_soon, 203);
    layoutIdMap.put(R.layout.item_el_orderoverview, 204);
    layoutIdMap.put(R.layout.item_el_payment_methods, 205);
    // item_el_schedule_belrenia (206) builds ScheduleDetailsBinding, and
    // item_el_schedule_techinstall (207) builds ScheduleDetailsBindingImpl. The two classes are
    // distinct even though their names differ only in the suffix.
    layoutIdMap.put(R.layout.item_el_schedule_belrenia, 206);
    layoutIdMap.put(R.layout.item_el_schedule_techinstall, 207);
    layoutIdMap.put(R.layout.item_el_service_in_your_order, 208);
    layoutIdMap.put(R.layout.item_el_support_topic_tiles, 209);
    layoutIdMap.put(R.layout.item_el_user_account_information, 210);
    // item_list_spinner (211) builds SingleTextBinding, while item_status (213) builds
    // SingleTextBindingImpl. Each class is selected only by its own layout's case.
    layoutIdMap.put(R.layout.item_list_spinner, 211);
    layoutIdMap.put(R.layout.item_phone, 212);
    layoutIdMap.put(R.layout.item_status, 213);
    layoutIdMap.put(R.layout.item_suspended_prepaid_account, 214);
    layoutIdMap.put(R.layout.layout_autopay, 215);
    layoutIdMap.put(R.layout.layout_basicinfo, 216);
    layoutIdMap.put(R.layout.layout_basicinfo_action, 217);
    layoutIdMap.put(R.layout.layout_basicinfo_action_switch, 218);
    layoutIdMap.put(R.layout.layout_contact_mitigation, 219);
    layoutIdMap.put(R.layout.layout_feedback, 220);
    layoutIdMap.put(R.layout.layout_header, 221);
    layoutIdMap.put(R.layout.layout_header_my_service, 222);
    layoutIdMap.put(R.layout.layout_internet, 223);
    layoutIdMap.put(R.layout.layout_make_payment, 224);
    layoutIdMap.put(R.layout.layout_marker_customer_info, 225);
    layoutIdMap.put(R.layout.layout_marker_info, 226);
    layoutIdMap.put(R.layout.layout_myservices_currentplan, 227);
    layoutIdMap.put(R.layout.layout_myservices_equipment, 228);
    layoutIdMap.put(R.layout.layout_notification_options, 229);
    layoutIdMap.put(R.layout.layout_quicklinks, 230);
    layoutIdMap.put(R.layout.layout_support, 231);
    layoutIdMap.put(R.layout.layout_support_articles, 232);
    layoutIdMap.put(R.layout.layout_suspended_payment, 233);
    layoutIdMap.put(R.layout.layout_vacation_card, 234);
    layoutIdMap.put(R.layout.personalize_wifi_error_layout, 235);
    layoutIdMap.put(R.layout.popup_payment_menu, 236);
    layoutIdMap.put(R.layout.secure_wifi_manual_connect_dialog_view, 237);
    // snackbar (238) and snackbar_layout (239) are separate entries. The tag "layout/snackbar_0"
    // is not a prefix match for snackbar_layout, because equals compares whole strings.
    layoutIdMap.put(R.layout.snackbar, 238);
    layoutIdMap.put(R.layout.snackbar_layout, 239);
    layoutIdMap.put(R.layout.support_articles_list, 240);
    // 241 is the highest local id and the last entry; (241 - 1) / 50 = 4 selects the last factory
    // method. A new layout given 242 to 250 still lands in block 4 and needs only a new case
    // there. Id 251 would compute block 5, for which the dispatch switch has no case, so
    // getDataBinder would return null for it.
    layoutIdMap.put(R.layout.support_articles_view_pager, 241);
  }

  /**
   * Returns the other mappers that the data binding runtime should also consult, here only the
   * base adapters mapper from the data binding library. A layout that this class does not list can
   * then be resolved by that mapper. A new list and a new mapper instance are built on every call,
   * and nothing in this class keeps a reference to either.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local ids 1 to 50. The caller has already confirmed that the id came
   * from layoutIdMap and that the tag is non-null. Each case compares the tag with the exact
   * string expected on that layout's root view. It then either returns a new binding constructed
   * over that view or throws IllegalArgumentException naming the layout and the tag it received.
   * No case falls through to the next.
   */
  private final ViewDataBinding createBindings1To50(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      // activity_auth builds SplashBinding. To give this layout a different binding class, change
      // only the constructor call. The tag literal and the message must keep the layout's name,
      // because the tag is matched against the view itself.
      case 1: {
        // The literal is the receiver of equals, so a null tag would compare false rather than
        // throw NullPointerException. The comparison is exact and case-sensitive, so a tag that
        // differs in any character, such as "layout/activity_auth_1", fails and reaches the throw.
        if ("layout/activity_auth_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        // The message appends the received tag after the layout name. For example, a view tagged
        // "layout/activity_main_0" passed with activity_auth's id ends up here with that tag in
        // the text, which shows that the view and the id the caller supplied do not belong
        // together.
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_nonconfig_0".equals(tag)) {
          return new ProgressFragmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nonconfig is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_pre_login_0".equals(tag)) {
          return new PreAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_temp_0".equals(tag)) {
          return new BackLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
      }
      // app_bar_layout builds AppBarLayoutBindingImpl. Like every case, it constructs with the
      // component and view passed through unchanged from getDataBinder.
      case 6: {
        if ("layout/app_bar_layout_0".equals(tag)) {
          return new AppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/bottom_dialog_change_payment_method_0".equals(tag)) {
          return new HeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_change_payment_method is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/bottom_dialog_nickname_change_0".equals(tag)) {
          return new NickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_nickname_change is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/bottom_dialog_prelogin_account_selection_0".equals(tag)) {
          return new AccountListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_prelogin_account_selection is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/bottom_dialog_view_bill_0".equals(tag)) {
          return new HeaderBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_view_bill is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/cardview_device_details_0".equals(tag)) {
          return new ArrowCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_device_details is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/cell_access_schedule_header_0".equals(tag)) {
          return new IconHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_access_schedule_header is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/cell_account_selection_0".equals(tag)) {
          return new LocationNicknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_account_selection is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/cell_action_button_footer_0".equals(tag)) {
          return new ButtonPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_action_button_footer is invalid. Received: " + tag);
      }
      // cell_alert builds PastAlertBindingImpl. A tag from cell_alert_dialog, the next case, would
      // not pass this check.
      case 15: {
        if ("layout/cell_alert_0".equals(tag)) {
          return new PastAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_alert is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/cell_alert_dialog_0".equals(tag)) {
          return new MessagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_alert_dialog is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/cell_appointment_messages_0".equals(tag)) {
          return new GuidelineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_appointment_messages is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/cell_bills_0".equals(tag)) {
          return new RecentPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_bills is invalid. Received: " + tag);
      }
      // cell_blockcontent_header builds SelectAllHeaderBindingImpl, while cell_schedule_header
      // (case 62) builds SelectAllHeaderBinding. They are two distinct classes, so a change to one
      // does not carry over to the other layout.
      case 19: {
        if ("layout/cell_blockcontent_header_0".equals(tag)) {
          return new SelectAllHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_blockcontent_header is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/cell_blockcontent_item_0".equals(tag)) {
          return new ContentCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_blockcontent_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/cell_blockcontent_sorttype_0".equals(tag)) {
          return new HeaderSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_blockcontent_sorttype is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/cell_byom_0".equals(tag)) {
          return new CardWithActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_byom is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/cell_changes_to_your_service_0".equals(tag)) {
          return new TileDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_changes_to_your_service is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/cell_connected_device_card_empty_footer_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_connected_device_card_empty_footer is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/cell_connected_device_card_header_0".equals(tag)) {
          return new ConnectedDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_connected_device_card_header is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/cell_connected_device_child_0".equals(tag)) {
          return new CellConnectedDeviceChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_connected_device_child is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/cell_connected_device_parent_0".equals(tag)) {
          return new FrequencyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_connected_device_parent is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/cell_convoi_support_articles_0".equals(tag)) {
          return new DescDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_convoi_support_articles is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/cell_custom_menu_0".equals(tag)) {
          return new ImageMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_custom_menu is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/cell_device_assign_child_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_device_assign_child is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/cell_device_assign_parent_0".equals(tag)) {
          return new NoDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_device_assign_parent is invalid. Received: " + tag);
      }
      // cell_divider returns OrderNumberBindingImpl. Renaming the layout would require editing
      // both the tag literal and the message here, in addition to the put entry for its resource
      // id.
      case 32: {
        if ("layout/cell_divider_0".equals(tag)) {
          return new OrderNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_divider is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/cell_dotnet_email_default_0".equals(tag)) {
          return new NoAccountEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dotnet_email_default is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/cell_dotnet_email_header_0".equals(tag)) {
          return new HeaderPillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dotnet_email_header is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/cell_dotnet_emails_0".equals(tag)) {
          return new EmailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dotnet_emails is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/cell_dotnet_emails_footer_0".equals(tag)) {
          return new CheckEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_dotnet_emails_footer is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/cell_early_life_products_child_0".equals(tag)) {
          return new HeaderDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_early_life_products_child is invalid. Received: " + tag);
      }
      // Case 38 builds CellEarlyLifeProductsChildTwoBindingImpl. The tag literal ends in "_two_0",
      // so a view from cell_early_life_products_child (case 37) is rejected here.
      case 38: {
        if ("layout/cell_early_life_products_child_two_0".equals(tag)) {
          return new CellEarlyLifeProductsChildTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_early_life_products_child_two is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/cell_early_life_products_parent_0".equals(tag)) {
          return new HeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_early_life_products_parent is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/cell_empty_0".equals(tag)) {
          return new EmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_empty is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/cell_group_0".equals(tag)) {
          return new CellGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/cell_group_block_webcontent_0".equals(tag)) {
          return new ManageContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group_block_webcontent is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/cell_group_device_0".equals(tag)) {
          return new DeviceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group_device is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/cell_group_devices_empty_0".equals(tag)) {
          return new DeviceControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group_devices_empty is invalid. Received: " + tag);
      }
      // cell_group_info builds GroupInfoBindingImpl. The class without the Impl suffix is reserved
      // for cell_secure_group in case 65.
      case 45: {
        if ("layout/cell_group_info_0".equals(tag)) {
          return new GroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group_info is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/cell_group_schedule_access_0".equals(tag)) {
          return new ScheduleInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_group_schedule_access is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/cell_header_early_life_0".equals(tag)) {
          return new ItemGuidelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_header_early_life is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/cell_icon_header_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_icon_header is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/cell_icon_header_variant_0".equals(tag)) {
          return new AssignedDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_icon_header_variant is invalid. Received: " + tag);
      }
      // Case 50 is the last id sent to this method. (50 - 1) / 50 = 0, so the dispatcher never
      // sends an id above 50 here.
      case 50: {
        if ("layout/cell_internet_equipments_0".equals(tag)) {
          return new CellInternetEquipmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_internet_equipments is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, and getDataBinder sends only ids in that range here.
    // This line is therefore reached only if an id outside the block is passed in, and the caller
    // then gets null, the same result it gets for layouts this mapper does not handle.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100, with the same contract as the first block: an
   * exact tag match yields a new binding, and anything else throws IllegalArgumentException naming
   * the layout. The dispatcher sends ids here when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding createBindings51To100(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      // Worked example: cell_internet_wifi_networks has local id 51, the first id in this block.
      // (51 - 1) / 50 = 1 brings it here.
      case 51: {
        if ("layout/cell_internet_wifi_networks_0".equals(tag)) {
          // CardImageBindingImpl is written with its full package name instead of through an
          // import. That package is the same one used for the other binding classes.
          return new app.databinding.CardImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_internet_wifi_networks is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/cell_myservices_phone_sftphone_0".equals(tag)) {
          return new DeviceCardSimpleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_myservices_phone_sftphone is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/cell_myservices_phoneplan_0".equals(tag)) {
          return new CurrentPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_myservices_phoneplan is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/cell_nba_modem_0".equals(tag)) {
          return new ReplaceModemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_nba_modem is invalid. Received: " + tag);
      }
      // cell_order_overview builds OrderDetailsBinding. OrderOverviewBinding belongs to
      // item_el_orderoverview in case 204, not to this layout.
      case 55: {
        if ("layout/cell_order_overview_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_order_overview is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/cell_orderdetail_equipment_belrenia_0".equals(tag)) {
          return new ShipmentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_orderdetail_equipment_belrenia is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/cell_payment_method_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_payment_method is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/cell_personl_techpro_0".equals(tag)) {
          return new TechProCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_personl_techpro is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/cell_phone_connected_voice_0".equals(tag)) {
          return new ConnectedVoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_phone_connected_voice is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/cell_returning_old_equipment_0".equals(tag)) {
          return new ReturningEquipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_returning_old_equipment is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/cell_schedule_footer_0".equals(tag)) {
          return new TimeSlotPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_footer is invalid. Received: " + tag);
      }
      // cell_schedule_header builds the non-Impl SelectAllHeaderBinding. See case 19 for the Impl
      // class, which is tied to a different layout.
      case 62: {
        if ("layout/cell_schedule_header_0".equals(tag)) {
          return new SelectAllHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_header is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/cell_schedule_info_0".equals(tag)) {
          return new ScheduleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_info is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/cell_schedule_item_0".equals(tag)) {
          return new DayCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_schedule_item is invalid. Received: " + tag);
      }
      // cell_secure_group builds GroupInfoBinding. The Impl variant of that class is built only in
      // case 45.
      case 65: {
        if ("layout/cell_secure_group_0".equals(tag)) {
          return new GroupInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_secure_group is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/cell_secure_group_default_0".equals(tag)) {
          return new SecureGroupDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_secure_group_default is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/cell_secure_group_footer_0".equals(tag)) {
          return new GetStartedGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_secure_group_footer is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/cell_secure_group_header_0".equals(tag)) {
          return new DeviceGroupsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_secure_group_header is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/cell_smartnid_advanced_controller_0".equals(tag)) {
          return new HomePassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_smartnid_advanced_controller is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/cell_smartnid_equipment_0".equals(tag)) {
          return new CellSmartnidEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_smartnid_equipment is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/cell_smartnid_wifi_networks_0".equals(tag)) {
          return new SmartNidCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_smartnid_wifi_networks is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/cell_state_selection_0".equals(tag)) {
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_state_selection is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/cell_support_articles_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_support_articles is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/cell_technician_arrival_window_0".equals(tag)) {
          return new TechnicianArrivalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_technician_arrival_window is invalid. Received: " + tag);
      }
      // cell_title_desc_button builds TitleDescriptionBinding. Its _var1 variant in case 76 is
      // checked separately and builds ChatDialogBinding.
      case 75: {
        if ("layout/cell_title_desc_button_0".equals(tag)) {
          return new TitleDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_title_desc_button is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/cell_title_desc_button_var1_0".equals(tag)) {
          return new ChatDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_title_desc_button_var1 is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/cell_title_sub_title_desc_0".equals(tag)) {
          return new CellTitleSubTitleDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_title_sub_title_desc is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/cell_wifi_networks_failure_0".equals(tag)) {
          return new WifiNetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_wifi_networks_failure is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/custom_field_0".equals(tag)) {
          return new TitleButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_field is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/custom_field_toggle_0".equals(tag)) {
          return new ToggleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_field_toggle is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/custom_menu_0".equals(tag)) {
          return new MenuListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_menu is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/custom_menu_view_pager_0".equals(tag)) {
          return new RecyclerScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_menu_view_pager is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_account_deletion_0".equals(tag)) {
          return new CancelServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_deletion is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_account_selection_0".equals(tag)) {
          return new AccountsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_selection is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_bill_and_payments_0".equals(tag)) {
          return new BillPaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bill_and_payments is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/dialog_brightspeed_0".equals(tag)) {
          return new BrightSpeedDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brightspeed is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/dialog_brightspeed_day_one_plus_0".equals(tag)) {
          return new BrightSpeedDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brightspeed_day_one_plus is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/dialog_email_address_change_0".equals(tag)) {
          return new DialogEmailAddressChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_address_change is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/dialog_firstname_lastname_change_0".equals(tag)) {
          return new EditFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_firstname_lastname_change is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/dialog_fragment_biometric_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_biometric is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/dialog_fragment_lottie_animation_0".equals(tag)) {
          return new LoadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_lottie_animation is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/dialog_fragment_self_install_error_0".equals(tag)) {
          return new PersonalizeWifiDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_self_install_error is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/dialog_mailing_address_0".equals(tag)) {
          return new MailingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mailing_address is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/dialog_mailing_address_cris_0".equals(tag)) {
          return new DialogMailingAddressCrisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mailing_address_cris is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/dialog_nickname_change_0".equals(tag)) {
          return new DescriptionEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname_change is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/dialog_one_field_change_0".equals(tag)) {
          return new EditSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_one_field_change is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/dialog_password_change_0".equals(tag)) {
          return new FormEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_change is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/dialog_state_selection_0".equals(tag)) {
          return new DialogStateSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_state_selection is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/dialog_username_change_0".equals(tag)) {
          return new SettingsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_username_change is invalid. Received: " + tag);
      }
      // Case 100 is the last id handled by this method, because (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/fragment_access_schedule_0".equals(tag)) {
          return new ScheduleActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access_schedule is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case, so this null is returned only when an id outside the
    // block is passed in.
    return null;
  }

  /**
   * Builds the binding for local ids 101 to 150, selected when (id - 1) / 50 equals 2. Each case
   * returns a binding only when the root tag is the layout's exact "layout/<name>_0" string, and
   * otherwise throws.
   */
  private final ViewDataBinding createBindings101To150(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      // fragment_acodprofile is local id 101, the first id in this block. (101 - 1) / 50 = 2
      // brings it here.
      case 101: {
        if ("layout/fragment_acodprofile_0".equals(tag)) {
          return new FragmentAcodprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acodprofile is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_add_account_part1_0".equals(tag)) {
          return new ZipCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_account_part1 is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_add_account_part2_0".equals(tag)) {
          return new AddAccountSecurityCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_account_part2 is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_add_account_success_0".equals(tag)) {
          return new AccountSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_account_success is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_add_phone_0".equals(tag)) {
          return new FragmentAddPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_phone is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_alerts_0".equals(tag)) {
          return new AlertsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_apputils_0".equals(tag)) {
          return new LogoProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apputils is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_auth_0".equals(tag)) {
          return new FragmentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_billing_detail_postpaid_0".equals(tag)) {
          return new PostpaidBillingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_detail_postpaid is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_billing_detail_prepaid_0".equals(tag)) {
          return new PrepaidBillingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_detail_prepaid is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_bills_0".equals(tag)) {
          return new BillsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bills is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_block_content_0".equals(tag)) {
          return new BlockContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_content is invalid. Received: " + tag);
      }
      // fragment_brightspeed is local id 113, and (113 - 1) / 50 = 2. Its case builds
      // FragmentBrightspeedBindingImpl, which is a different class from the dialog bindings in
      // cases 86 and 87.
      case 113: {
        if ("layout/fragment_brightspeed_0".equals(tag)) {
          return new FragmentBrightspeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brightspeed is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_converted_account_0".equals(tag)) {
          return new ConvertedAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_converted_account is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_device_details_0".equals(tag)) {
          return new FragmentDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_early_life_billing_0".equals(tag)) {
          return new GuidelineRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_early_life_billing is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_early_life_settings_0".equals(tag)) {
          return new BeltaRoSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_early_life_settings is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_early_life_support_0".equals(tag)) {
          return new RecyclerViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_early_life_support is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_beltaro_my_services_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beltaro_my_services is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_edit_device_info_0".equals(tag)) {
          return new DeviceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_device_info is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_edit_network_dialog_0".equals(tag)) {
          return new WifiSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_network_dialog is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_embargo_account_0".equals(tag)) {
          return new EmbargoAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_embargo_account is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_enroll_part1_0".equals(tag)) {
          return new EnrollAccountZipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_part1 is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_enroll_part2_0".equals(tag)) {
          return new AccountFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_part2 is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_enroll_shell_0".equals(tag)) {
          return new EnrollShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_shell is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_enroll_success_0".equals(tag)) {
          return new FragmentEnrollSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_success is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_footer_my_bill_0".equals(tag)) {
          return new BillingOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_my_bill is invalid. Received: " + tag);
      }
      // fragment_footer_my_service constructs BillingSettingsBinding, the same class that case 132
      // builds for fragment_footer_setting. Changing the class here leaves case 132 as it is.
      case 129: {
        if ("layout/fragment_footer_my_service_0".equals(tag)) {
          return new BillingSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_my_service is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_footer_overview_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_overview is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_footer_overview_ext_0".equals(tag)) {
          return new FragmentFooterOverviewExtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_overview_ext is invalid. Received: " + tag);
      }
      // This is the second layout that produces BillingSettingsBinding, after case 129. Its tag
      // check is separate, so a view from fragment_footer_my_service passed with this id throws.
      case 132: {
        if ("layout/fragment_footer_setting_0".equals(tag)) {
          return new BillingSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_setting is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_footer_support_0".equals(tag)) {
          return new HomeSupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footer_support is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new PasswordVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_forgot_username_0".equals(tag)) {
          return new UsernameInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_username is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_forgotpassword_ext_0".equals(tag)) {
          return new ForgotPasswordExtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgotpassword_ext is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_forgotusername_ext_0".equals(tag)) {
          return new CreateGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgotusername_ext is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_group_details_0".equals(tag)) {
          return new PausedGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
      }
      // fragment_home builds HomeFragmentBindingImpl, not FragmentHomeBinding, which case 190
      // builds for fragment_welcome.
      case 139: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_home_alerts_0".equals(tag)) {
          return new AlertCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_alerts is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_mailing_address_cris_0".equals(tag)) {
          return new FragmentMailingAddressCrisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mailing_address_cris is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_manage_assign_device_0".equals(tag)) {
          return new CollapsingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_assign_device is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_manage_assign_device_from_device_detail_0".equals(tag)) {
          return new FragmentManageAssignDeviceFromDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_assign_device_from_device_detail is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new MapInfoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_modem_info_0".equals(tag)) {
          return new FragmentModemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modem_info is invalid. Received: " + tag);
      }
      // fragment_my_service_addons_ext builds RecyclerViewBinding, while
      // fragment_my_service_phone_ext (case 149) builds RecyclerViewBindingImpl. The two classes
      // are reached from different layouts.
      case 146: {
        if ("layout/fragment_my_service_addons_ext_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_service_addons_ext is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_my_service_internet_ext_0".equals(tag)) {
          return new FragmentMyServiceInternetExtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_service_internet_ext is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_my_service_phone_0".equals(tag)) {
          return new FragmentMyServicePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_service_phone is invalid. Received: " + tag);
      }
      // fragment_my_service_phone_ext builds the Impl variant, RecyclerViewBindingImpl. The
      // non-Impl class is used only by case 146.
      case 149: {
        if ("layout/fragment_my_service_phone_ext_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_service_phone_ext is invalid. Received: " + tag);
      }
      // Case 150 is the last id in this block: (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/fragment_network_details_dialog_0".equals(tag)) {
          return new WifiDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_details_dialog is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have cases, so this null is returned only for an id outside that range.
    return null;
  }

  /**
   * Builds the binding for local ids 151 to 200, reached when (id - 1) / 50 equals 3. It uses the
   * same check-then-construct pattern as the other blocks, and a mismatched tag throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding createBindings151To200(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      // fragment_notification_preference is local id 151, the first id here: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/fragment_notification_preference_0".equals(tag)) {
          return new NotificationPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preference is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_notify_me_0".equals(tag)) {
          return new NotifyMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify_me is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new AlertDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_order_details_ext_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details_ext is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_outage_details_0".equals(tag)) {
          return new AlertMessageDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outage_details is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_paperless_billing_0".equals(tag)) {
          return new ContactPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paperless_billing is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_paperless_billing_ext_0".equals(tag)) {
          return new PaperlessSettingsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paperless_billing_ext is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_pay_bill_0".equals(tag)) {
          return new TabbedHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_bill is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_payment_postpaid_0".equals(tag)) {
          return new PaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_postpaid is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_payment_prepaid_0".equals(tag)) {
          return new SuspendedPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_prepaid is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_pdf_0".equals(tag)) {
          return new PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_po_box_0".equals(tag)) {
          return new AddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_po_box is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_restart_modem_0".equals(tag)) {
          return new ModemRestartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restart_modem is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_retrieve_account_number_0".equals(tag)) {
          return new EmailEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_account_number is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_valrovo_create_group_0".equals(tag)) {
          return new FragmentValroVoCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_valrovo_create_group is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_self_install_eula_0".equals(tag)) {
          return new EulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_eula is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_self_install_interstitial_one_0".equals(tag)) {
          return new InterstitialHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_interstitial_one is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_self_install_interstitial_two_0".equals(tag)) {
          return new SelfHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_interstitial_two is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_self_install_intro_0".equals(tag)) {
          return new SelfHelpGetStartedLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_intro is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_self_install_nice_work_0".equals(tag)) {
          return new WifiSetupSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_nice_work is invalid. Received: " + tag);
      }
      // The tag literal carries the layout name exactly as it is spelled, so a view tagged with
      // any other spelling of this name is rejected.
      case 172: {
        if ("layout/fragment_self_install_nice_work_empty_s_s_i_d_0".equals(tag)) {
          return new NiceWorkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_nice_work_empty_s_s_i_d is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_self_install_nice_work_unverified_0".equals(tag)) {
          return new SelfHelpSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_nice_work_unverified is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_self_install_one_0".equals(tag)) {
          return new SelfHelpStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_one is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_self_install_permissions_0".equals(tag)) {
          return new PermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_permissions is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_self_install_personalize_wifi_0".equals(tag)) {
          return new FragmentSelfInstallPersonalizeWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_personalize_wifi is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_self_install_scan_0".equals(tag)) {
          return new SelfHelpScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_scan is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_self_install_scan_manual_entry_0".equals(tag)) {
          return new SerialNumberEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_install_scan_manual_entry is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_shipment_details_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipment_details is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_speed_test_0".equals(tag)) {
          return new ContentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_street_address_0".equals(tag)) {
          return new AddressFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_street_address is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_success_retrieve_account_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success_retrieve_account is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_trouble_shooting_tips_first_0".equals(tag)) {
          return new TroubleshootingTipsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trouble_shooting_tips_first is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_troubleshooting_tips_five_0".equals(tag)) {
          return new TryInstallationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_tips_five is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_troubleshooting_tips_second_0".equals(tag)) {
          return new TroubleshootingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_tips_second is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_troubleshooting_tips_third_0".equals(tag)) {
          return new FragmentTroubleshootingTipsThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_tips_third is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_troubleshooting_tips_third_opt_0".equals(tag)) {
          return new FragmentTroubleshootingTipsThirdOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_tips_third_opt is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_username_mailed_0".equals(tag)) {
          return new ResetPasswordBsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_username_mailed is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_username_password_0".equals(tag)) {
          return new ForgotUsernamePassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_username_password is invalid. Received: " + tag);
      }
      // fragment_welcome builds FragmentHomeBinding. The fragment_home layout itself is handled in
      // case 139 with a different class.
      case 190: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_wifi_auto_connect_0".equals(tag)) {
          return new ProgressLottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_auto_connect is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_add_ons_0".equals(tag)) {
          return new AddOnCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_ons is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_alert_message_details_0".equals(tag)) {
          return new LabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alert_message_details is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_alerts_0".equals(tag)) {
          return new NavItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alerts is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_alternate_tn_0".equals(tag)) {
          return new AlternateTnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alternate_tn is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_articles_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_articles is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_billing_0".equals(tag)) {
          return new CellStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_billing is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_closed_account_return_equipment_0".equals(tag)) {
          return new ReturnModemTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_closed_account_return_equipment is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ContactCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      // item_el_billing_coming_soon builds ComingSoonBindingImpl. The non-Impl ComingSoonBinding
      // is built by item_el_my_services_coming_soon in case 203.
      case 200: {
        if ("layout/item_el_billing_coming_soon_0".equals(tag)) {
          return new ComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_billing_coming_soon is invalid. Received: " + tag);
      }
    }
    // All ids from 151 to 200 have cases, so this null is returned only for an id outside the
    // block.
    return null;
  }

  /**
   * Builds the binding for local ids 201 to 241, reached when (id - 1) / 50 equals 4. The block
   * holds 41 cases rather than 50, so ids 242 to 250 would also arrive here and, without a case,
   * fall through to null.
   */
  private final ViewDataBinding createBindings201To241(DataBindingComponent component, View view,
      int id, Object tag) {
    switch(id) {
      // item_el_header is local id 201, the first id here: (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/item_el_header_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_header is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_el_most_recent_statement_0".equals(tag)) {
          return new MostRecentStatementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_most_recent_statement is invalid. Received: " + tag);
      }
      // item_el_my_services_coming_soon builds ComingSoonBinding, while the billing variant in
      // case 200 builds the Impl class.
      case 203: {
        if ("layout/item_el_my_services_coming_soon_0".equals(tag)) {
          return new ComingSoonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_my_services_coming_soon is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_el_orderoverview_0".equals(tag)) {
          return new OrderOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_orderoverview is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_el_payment_methods_0".equals(tag)) {
          return new ItemElPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_payment_methods is invalid. Received: " + tag);
      }
      // item_el_schedule_belrenia builds ScheduleDetailsBinding. The next case builds
      // ScheduleDetailsBindingImpl for a different layout.
      case 206: {
        if ("layout/item_el_schedule_belrenia_0".equals(tag)) {
          return new ScheduleDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_schedule_belrenia is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_el_schedule_techinstall_0".equals(tag)) {
          return new ScheduleDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_schedule_techinstall is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_el_service_in_your_order_0".equals(tag)) {
          return new ProductServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_service_in_your_order is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_el_support_topic_tiles_0".equals(tag)) {
          return new SupportHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_support_topic_tiles is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_el_user_account_information_0".equals(tag)) {
          return new BiometricsSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_el_user_account_information is invalid. Received: " + tag);
      }
      // item_list_spinner builds SingleTextBinding. item_status in case 213 builds
      // SingleTextBindingImpl.
      case 211: {
        if ("layout/item_list_spinner_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_spinner is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_phone_0".equals(tag)) {
          return new PlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_status_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_suspended_prepaid_account_0".equals(tag)) {
          return new ReturnEquipmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_prepaid_account is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/layout_autopay_0".equals(tag)) {
          return new AutoPayInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_autopay is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/layout_basicinfo_0".equals(tag)) {
          return new TimeHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_basicinfo is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/layout_basicinfo_action_0".equals(tag)) {
          return new ShipLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_basicinfo_action is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/layout_basicinfo_action_switch_0".equals(tag)) {
          return new LayoutBasicinfoActionSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_basicinfo_action_switch is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/layout_contact_mitigation_0".equals(tag)) {
          return new HeadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_mitigation is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/layout_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feedback is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/layout_header_0".equals(tag)) {
          return new AlertsBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/layout_header_my_service_0".equals(tag)) {
          return new BillsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_my_service is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/layout_internet_0".equals(tag)) {
          return new InternetPlanCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_internet is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/layout_make_payment_0".equals(tag)) {
          return new InvalidEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_make_payment is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/layout_marker_customer_info_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_marker_customer_info is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/layout_marker_info_0".equals(tag)) {
          return new TitleSnippetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_marker_info is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/layout_myservices_currentplan_0".equals(tag)) {
          return new PlanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_myservices_currentplan is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/layout_myservices_equipment_0".equals(tag)) {
          return new ModemInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_myservices_equipment is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/layout_notification_options_0".equals(tag)) {
          return new LayoutNotificationOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_options is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/layout_quicklinks_0".equals(tag)) {
          return new LayoutQuicklinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quicklinks is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/layout_support_0".equals(tag)) {
          return new SupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_support is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/layout_support_articles_0".equals(tag)) {
          return new HeadingListHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_articles is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/layout_suspended_payment_0".equals(tag)) {
          return new SecondaryMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suspended_payment is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/layout_vacation_card_0".equals(tag)) {
          return new VacationServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vacation_card is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/personalize_wifi_error_layout_0".equals(tag)) {
          return new PersonalizeWifiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for personalize_wifi_error_layout is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/popup_payment_menu_0".equals(tag)) {
          return new PopupPaymentMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_payment_menu is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/secure_wifi_manual_connect_dialog_view_0".equals(tag)) {
          return new WifiPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for secure_wifi_manual_connect_dialog_view is invalid. Received: " + tag);
      }
      // Only the exact tag "layout/snackbar_0" passes here. The tag for snackbar_layout is longer
      // and is handled by case 239.
      case 238: {
        if ("layout/snackbar_0".equals(tag)) {
          return new StatusMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/snackbar_layout_0".equals(tag)) {
          return new SnackbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_layout is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/support_articles_list_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for support_articles_list is invalid. Received: " + tag);
      }
      // Case 241 is the highest local id in the table: (241 - 1) / 50 = 4.
      case 241: {
        if ("layout/support_articles_view_pager_0".equals(tag)) {
          return new ArticlesPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for support_articles_view_pager is invalid. Received: " + tag);
      }
    }
    // Ids 201 to 241 all have cases, so this null is returned for ids 242 to 250 and for any id
    // passed outside the block.
    return null;
  }

  /**
   * Produces the binding for a single-root layout. It looks the layout id up in the table,
   * requires a tag on the root view, and delegates to the factory method for the id's block. It
   * returns null for a layout not in the table, so another mapper can answer. It throws
   * RuntimeException for an untagged root and IllegalArgumentException, from a factory method, for
   * a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // result is never assigned. Every path through the switch either returns or throws, so the
    // final return always yields null.
    ViewDataBinding result = null;
    // An id from another module's layouts is absent from the table, so get returns 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only positive local ids are handled. A value of 0 skips the tag check entirely, so a view
    // from an unknown layout does not throw here and simply leads to a null result.
    if (localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in. The factory methods compare it
      // against the layout's own "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout. The method throws before any
      // factory method runs, rather than building a binding over a view it cannot verify.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in blocks of 50, one factory method per block.
      switch ((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing keeps each multiple of 50 in its own block. Id 1 gives 0 /
        // 50 = 0 and id 50 gives 49 / 50 = 0, so both come here. Without the subtraction, 50 would
        // give 1 and go to the second method, whose switch has no case 50.
        case 0: {
          return createBindings1To50(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 come here. For example, 75 gives 74 / 50 = 1, and createBindings51To100
        // builds TitleDescriptionBinding for cell_title_desc_button.
        case 1: {
          return createBindings51To100(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 come here. For example, 139 gives 138 / 50 = 2, which reaches
        // fragment_home's case.
        case 2: {
          return createBindings101To150(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 come here. For example, 200 gives 199 / 50 = 3, the last id of this
        // block.
        case 3: {
          return createBindings151To200(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 241 come here. For example, 241 gives 240 / 50 = 4. There is no case 5, so a
        // local id above 250 would skip every case and reach the final return with result still
        // null.
        case 4: {
          return createBindings201To241(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout is not in the table (local id 0) or when the block number has
    // no case. Every other path returns a binding or throws.
    return result;
  }

  /**
   * Overload for a layout whose root is made of several views. For a known layout it checks the
   * tag of the first view, just as the single-view overload does. No case here builds a binding
   * from a view array, so after that check it returns null for every input, including a known
   * layout with a tagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, which ensures views[0]
    // below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 means the layout is not listed,
    // and the tag is then not inspected.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view throws just as in the single-view overload. A
      // tagged first view falls through to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to the layout id, for the layouts this mapper handles;
   * 0 for any other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null tags, and tags without both the fixed prefix and the "_0" suffix, return 0 without any
    // reflection. For example, "layout/cell_empty_1" returns 0 here. Because "layout/" ends in '/'
    // and "_0" starts with '_', the two cannot overlap, so any tag that passes has at least 9
    // characters and the substring bounds below are always valid.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7 characters of "layout/" and the 2 characters of
      // "_0". For "layout/cell_empty_0" (19 characters), it takes characters 7 to 16,
      // "cell_empty", and reads the static int field of that name from R.layout, passing null
      // because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Finding the field is not enough: the resource id must also be in layoutIdMap. A layout
      // that exists in R.layout but is handled by another mapper therefore returns 0 from this
      // one. For "layout/cell_empty_0", the id maps to local id 40, so the resource id itself is
      // returned.
      return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException,
      // so a tag naming no field in R.layout returns 0 here instead of propagating.
      return 0;
    }
  }

  /**
   * The bindings are set through their setters, so there is no table of variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The same null comes back for every localId. No lookup is performed, and callers receive no
    // variable name for any id.
    return null;
  }
}
