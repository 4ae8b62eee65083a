/*
 * Static launchers that each build one dialog fragment or snackbar from their arguments and show
 * it on the given FragmentManager under a fixed tag. Nearly every dialog launcher first checks
 * isStateSaved and returns quietly, because committing a fragment transaction after the host has
 * saved its state throws IllegalStateException; the dialog is dropped rather than deferred.
 * Dialogs are built in one of three ways: a fragment's newInstance factory, a separate arguments
 * Bundle set on a new instance, or a builder. The three material prompt launchers also look up
 * their tag first and swallow any throwable. The methods at the end forward to these launchers
 * under other names and argument orders.
 */
package app.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountStep1FragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountStep2FragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountSuccessFragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusPageFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternatePhoneNumberFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.RestartModemDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworkDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateEditGroupFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.EmailAddressChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FirstNameLastNameChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NickNameChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.PasswordChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.UserNameChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressCRISDialogFragment;
import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.accounts.AccountSelectionDialogFragment;
import app.dialog.ConfirmationDialogFragment;
import app.dialog.PromptDialogFragment;
import app.dialog.BelreNiaSupportDialog;
import app.mailingaddress.MailingAddressFragment;
import app.evretix.EditNetworkFragment;
import app.snackbar.SnackBarFactory;
import billing.paperless.PaperlessBillingFragment;
import ui.intercept.BrightspeedInterceptFragment;

import java.util.ArrayList;

/**
 * Has only static methods and keeps no state, so it can be called from any screen; final stops
 * subclassing.
 */
public final class DialogLauncher {

    /**
     * Shows the support dialog with positive, negative and neutral texts, with imageID handed to
     * setDialogStyle.
     */
    public static void showBelreNiaCallChatDialog(FragmentManager fragmentManager, int requestCode, String title, String message, String positiveButtonText, String negativeButtonText, String neutralButtonText, boolean isPersonalizeSupport, boolean isQuickConnectOrPersonalize, int imageID) {
        // This is the only launcher here that also accepts a null manager, returning without
        // showing anything; the others call isStateSaved on it at once and so throw
        // NullPointerException on null.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            // isPersonalizeSupport drives both setShowCall and setShowChat, so call and chat
            // always appear or hide together, while quick connect has its own flag.
            BelreNiaSupportDialog dialog = new BelreNiaSupportDialog.BelreNiaSupportBuilder(requestCode, title, message, positiveButtonText)
                    .setNegativeText(negativeButtonText)
                    .setNeutralText(neutralButtonText)
                    .setShowCall(isPersonalizeSupport)
                    .setShowChat(isPersonalizeSupport)
                    .setShowQuickConnect(isQuickConnectOrPersonalize)
                    .setDialogStyle(imageID)
                    .build();
            // Only the three material prompt launchers check their tag before showing; here and in
            // the other launchers, each call adds a new dialog even if one with the same tag is
            // already attached.
            dialog.show(fragmentManager, "self-install-personalize-call-and-chat-dialog");
        }
    }

    /**
     * ssidName and wirelessKey go to the builder as given, with no check for null or empty; the
     * flag goes to setShowPersonalisedWifi.
     */
    public static void showBelreNiaPersonalizeWifiDialog(FragmentManager fragmentManager, int requestCode, String title, String message, String positiveButtonText, boolean isPersonalizeSupport, String ssidName, String wirelessKey) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BelreNiaSupportDialog dialog = new BelreNiaSupportDialog.BelreNiaSupportBuilder(requestCode, title, message, positiveButtonText)
                .setSsidName(ssidName)
                .setWirelessKey(wirelessKey)
                .setShowPersonalisedWifi(isPersonalizeSupport)
                .build();
        dialog.show(fragmentManager, "self-install-personalize-wifi-dialog");
    }

    /**
     * Shows the support dialog with only the positive text, with the QR code section switched on
     * when qrCode is true.
     */
    public static void showBelreNiaQrCodeDialog(FragmentManager fragmentManager, int requestCode, String title, String message, String positiveButtonText, boolean qrCode) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BelreNiaSupportDialog dialog = new BelreNiaSupportDialog.BelreNiaSupportBuilder(requestCode, title, message, positiveButtonText)
                .setShowQrCode(qrCode)
                .build();
        dialog.show(fragmentManager, "self-install-qr-code-dialog");
    }

    /**
     * Makes a Snackbar on anchorView for the given duration, either a Snackbar length constant or
     * a time in milliseconds, and shows it at once.
     */
    public static void showSnackbar(String message, View anchorView, String actionText, View.OnClickListener listener, int duration) {
        Snackbar snackbar = Snackbar.make(anchorView, message, duration);

        // With a null actionText the listener is never attached, so it is ignored even when
        // non-null.
        if (actionText != null) {
            snackbar.setAction(actionText, listener);
        }
        // setAnchorView places the snackbar above the anchor instead of at the bottom of its
        // parent; here the view it was made from is also its anchor.
        snackbar.setAnchorView(anchorView);
        snackbar.show();
    }


    /**
     * Builds the bar through SnackBarFactory from data, and the result is only known as the base
     * bar type.
     */
    public static void showSnackbarWithData(View anchorView, int duration, SnackBarData data, View.OnClickListener listener) {
        BaseTransientBottomBar snackbar = SnackBarFactory.createSnackbar(anchorView, duration, data, listener);
        // A null from the factory means nothing is shown and no error is raised.
        if (null != snackbar) {
            snackbar.show();

        }

    }

    /**
     * heading, alert and isFromMyAlerts reach the fragment's newInstance in that order;
     * showAlternatePhoneDialog below passes its requestKey and requestCode as heading and alert.
     */
    public static void showUpdateAlternateTnDialog(FragmentManager fragmentManager, String heading, int alert, boolean isFromMyAlerts) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AlternatePhoneNumberFragment dialog = AlternatePhoneNumberFragment.newInstance(heading, alert, isFromMyAlerts);
        dialog.show(fragmentManager, "update-alternate-tn-dialog-tag");
    }


    /**
     * accountNumber is handed to the first and last name editor unchanged, along with the dialog
     * type, short info and alert.
     */
    public static void showUpdateFirstLastNameDialog(FragmentManager fragmentManager, DialogType heading, String shortInfo, String accountNumber, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FirstNameLastNameChangeDialogFragment dialog = FirstNameLastNameChangeDialogFragment.newInstance(heading, shortInfo, accountNumber, alert);
        dialog.show(fragmentManager, "update-first-name-last-name-dialog-tag");
    }

    public static void showMailingAddressDialog(FragmentManager fragmentManager, String title, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The tag is the class's simple name, so findFragmentByTag with that name finds this
        // dialog.
        MailingAddressCRISDialogFragment dialog = MailingAddressCRISDialogFragment.newInstance(title, alert);
        dialog.show(fragmentManager, MailingAddressCRISDialogFragment.class.getSimpleName());
    }

    /**
     * Despite its general name, this launcher always shows MailingAddressFragment, tagged with
     * that class's simple name.
     */
    public static void showGenericDialog(FragmentManager fragmentManager, String title, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        MailingAddressFragment dialog = MailingAddressFragment.newInstance(title, alert);
        dialog.show(fragmentManager, MailingAddressFragment.class.getSimpleName());
    }

    /**
     * showInputDialog forwards here, mapping its previousValue, requestKey and requestCode onto
     * shortInfo, accountNumber and alert.
     */
    public static void showUpdateNickNameDialog(FragmentManager fragmentManager, DialogType heading, String shortInfo, String accountNumber, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        NickNameChangeDialogFragment dialog = NickNameChangeDialogFragment.newInstance(heading, shortInfo, accountNumber, alert);
        dialog.show(fragmentManager, "update-nick-name-dialog-tag");
    }

    /**
     * The password editor takes no account number, unlike the name, nickname, email and user name
     * editors.
     */
    public static void showUpdatePasswordDialog(FragmentManager fragmentManager, DialogType heading, String shortInfo, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        PasswordChangeDialogFragment dialog = PasswordChangeDialogFragment.newInstance(heading, shortInfo, alert);
        dialog.show(fragmentManager, "update-password-dialog-tag");
    }

    /**
     * Of the five settings editors here, only the email editor also receives isFromMyAlerts;
     * showServiceInfoDialog forwards straight to this method.
     */
    public static void showUpdateEmailDialog(FragmentManager fragmentManager, DialogType heading, String shortInfo, String accountNumber, int alert, boolean isFromMyAlerts) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        EmailAddressChangeDialogFragment dialog = EmailAddressChangeDialogFragment.newInstance(heading, shortInfo, accountNumber, alert, isFromMyAlerts);
        dialog.show(fragmentManager, "update-email-dialog-tag");
    }


    /**
     * Takes the same arguments as the first and last name editor, shown under its own tag.
     */
    public static void showUpdateUserNameDialog(FragmentManager fragmentManager, DialogType heading, String shortInfo, String accountNumber, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        UserNameChangeDialogFragment dialog = UserNameChangeDialogFragment.newInstance(heading, shortInfo, accountNumber, alert);
        dialog.show(fragmentManager, "update-user-name-dialog-tag");
    }

    /**
     * The first add-account step takes no account number, while the step-two and success launchers
     * below both need one.
     */
    public static void showAddAccountStepOneDialog(FragmentManager fragmentManager, String shortInfo, int alert) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AddAccountStep1FragmentNew dialog = AddAccountStep1FragmentNew.newInstance(shortInfo, alert);
        dialog.show(fragmentManager, "add-account-step-one-dialog-tag");
    }


    public static void showAddAccountStepTwoDialog(FragmentManager fragmentManager, String shortInfo, int alert, String accountNumber) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AddAccountStep2FragmentNew dialog = AddAccountStep2FragmentNew.newInstance(shortInfo, alert, accountNumber);
        dialog.show(fragmentManager, "add-account-step-two-dialog-tag");

    }

    /**
     * The success screen is built from the same three values as step two: short info, alert and
     * account number.
     */
    public static void showAddAccountSuccessDialog(FragmentManager fragmentManager, String shortInfo, int alert, String accountNumber) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AddAccountSuccessFragmentNew dialog = AddAccountSuccessFragmentNew.newInstance(shortInfo, alert, accountNumber);
        dialog.show(fragmentManager, "add-account-success-dialog-tag");
    }

    /**
     * dialogType is the type nested in BiometricPromptDialog, not the model DialogType used by the
     * settings editors.
     */
    public static void showBiometricsDialog(FragmentManager fragmentManager, String shortInfo, int alert, BiometricPromptDialog.DialogType dialogType) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BiometricPromptDialog dialog = BiometricPromptDialog.newInstance(shortInfo, alert, dialogType);
        dialog.show(fragmentManager, "biometrics-dialog");
    }

    public static void showDayOnePlusDialog(FragmentManager fragmentManager, String shortInfo, int alert, String accountNumber) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Unlike the other newInstance calls here, this one returns an arguments Bundle rather
        // than a fragment, so the fragment is constructed separately and the bundle is attached
        // before show.
        Bundle args = BrightSpeedDayOnePlusPageFragment.newInstance(shortInfo, alert, accountNumber);
        BrightSpeedDayOnePlusPageFragment dialog = new BrightSpeedDayOnePlusPageFragment();
        dialog.setArguments(args);
        // The tag is the simple name of the intercept fragment class, not of this dialog's class,
        // so a lookup by that name finds this dialog.
        dialog.show(fragmentManager, BrightspeedInterceptFragment.class.getSimpleName());
    }


    /**
     * requestCode is the fragment's second argument here, and primaryString and secondaryString
     * are passed on as given.
     */
    public static void showDeviceDetailsDialog(FragmentManager fragmentManager, String title, int requestCode, String primaryString, String secondaryString) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        DeviceDetailsFragment dialog = DeviceDetailsFragment.newInstance(title, requestCode, primaryString, secondaryString);
        dialog.show(fragmentManager, "device-details-dialog-tag");
    }


    public static void showEditDeviceDetailsDialog(FragmentManager fragmentManager, String title, int requestCode, String resultKey, String hint, String editName) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        EditDeviceDetailsFragment dialog = EditDeviceDetailsFragment.newInstance(title, requestCode, resultKey, hint, editName);
        dialog.show(fragmentManager, "edit-device-details-dialog-tag");
    }


    /**
     * The whole NetworkData object goes to the editor as one argument, after the title, request
     * code and result key.
     */
    public static void showEditNetworkDialog(FragmentManager fragmentManager, String title, int requestCode, String resultKey, NetworkData data) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        EditNetworkFragment dialog = EditNetworkFragment.newInstance(title, requestCode, resultKey, data);
        dialog.show(fragmentManager, "edit-network-dialog-tag");
    }


    /**
     * networkType is passed as a plain String with the two display strings, and nothing here
     * checks its value.
     */
    public static void showNetworkDetailsDialog(FragmentManager fragmentManager, String title, int requestCode, String primaryString, String secondaryString, String networkType) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        NetworkDetailsFragment dialog = NetworkDetailsFragment.newInstance(title, requestCode, primaryString, secondaryString, networkType);
        dialog.show(fragmentManager, "network-details-dialog-tag");
    }


    public static void showOutageDialog(FragmentManager fragmentManager, String title, int requestCode, String primaryString) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        OutageDetailsFragment dialog = OutageDetailsFragment.newInstance(title, requestCode, primaryString);
        dialog.show(fragmentManager, "outage-dialog-tag");
    }


    /**
     * The paperless billing dialog receives only the title and request code.
     */
    public static void showPaperDialog(FragmentManager fragmentManager, String title, int requestCode) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        PaperlessBillingFragment dialog = PaperlessBillingFragment.newInstance(title, requestCode);
        dialog.show(fragmentManager, "show-paper");
    }


    /**
     * The access schedule dialog takes only a title, with no request code.
     */
    public static void showAccessScheduleDialog(FragmentManager fragmentManager, String title) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AccessScheduleDialogFragment dialog = AccessScheduleDialogFragment.newInstance(title);
        dialog.show(fragmentManager, "access-schedule");

    }


    /**
     * The list is handed to the fragment's factory as is, so an empty list still opens the dialog.
     */
    public static void showAccountSelectionDialog(FragmentManager fragmentManager, ArrayList<UserAccount> accountObjects) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        AccountSelectionDialogFragment dialog = AccountSelectionDialogFragment.newInstance(accountObjects);
        dialog.show(fragmentManager, "AccountSelectionDialog");
    }


    /**
     * requesCode, groupIdentifier and profileId are passed through in that order.
     */
    public static void showBlockContentDialog(FragmentManager fragmentManager, String title, int requesCode, String groupIdentifier, String profileId) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BlockContentFragment dialog = BlockContentFragment.newInstance(title, requesCode, groupIdentifier, profileId);
        dialog.show(fragmentManager, "block-content");
    }


    public static void showCreateEditGroupDialog(FragmentManager fragmentManager, String title, int requestCode, String primaryAction, String secondaryAction) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The four values are packed into a Bundle and set on a new fragment before show, so they
        // come back when the system recreates the dialog from its arguments.
        Bundle bundle = CreateEditGroupFragment.createArguments(title, requestCode, primaryAction, secondaryAction);
        CreateEditGroupFragment dialog = new CreateEditGroupFragment();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "create-edit-group");
    }


    /**
     * Shows a ConfirmationDialogFragment, not a PromptDialogFragment; canceledOutside goes to its
     * factory with the content texts.
     */
    public static void showPromptDialog(FragmentManager fragmentManager, String primaryInfo, int alert, String contentTitle, String contentMessage, String contentPrimaryAction, String contentSecondaryAction, boolean canceledOutside) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(primaryInfo, alert, contentTitle, contentMessage, contentPrimaryAction, contentSecondaryAction, canceledOutside);
        dialog.show(fragmentManager, "prompt-dialog-tag");
    }


    public static void showGroupDetailsDialog(FragmentManager fragmentManager, String title, int requestCode, String groupIdentifier, String groupName) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Same Bundle-then-setArguments order as the create and edit group launcher, with the
        // group's identifier and name.
        Bundle bundle = GroupDetailsFragment.createArguments(title, requestCode, groupIdentifier, groupName);
        GroupDetailsFragment dialog = new GroupDetailsFragment();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "group-details-dialog-tag");
    }


    public static void showManageAssignDeviceDialog(FragmentManager fragmentManager, String title, int requestCode, String deviceIdentifier, String deviceMac) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Bundle bundle = ManageAssignDeviceFragment.createArguments(title, requestCode, deviceIdentifier, deviceMac);
        ManageAssignDeviceFragment dialog = new ManageAssignDeviceFragment();
        dialog.setArguments(bundle);
        // Tagged with the class's simple name, as is the launcher from device detail below, so
        // each can be found by its class name.
        dialog.show(fragmentManager, ManageAssignDeviceFragment.class.getSimpleName());
    }


    public static void showFromDeviceDetailDialog(FragmentManager fragmentManager, String title, int requestCode, String resultKey) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Needs only the title, request code and resultKey, with no device identifier or MAC.
        Bundle bundle = ManageAssignDeviceFromDeviceDetailFragment.createArguments(title, requestCode, resultKey);
        ManageAssignDeviceFromDeviceDetailFragment dialog = new ManageAssignDeviceFromDeviceDetailFragment();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, ManageAssignDeviceFromDeviceDetailFragment.class.getSimpleName());
    }


    public static void showScheduleDialog(FragmentManager fragmentManager, String title, int requestCode, String accountNumber, String eventTitle, String selectionKey) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // accountNumber, eventTitle and selectionKey go to the schedule editor with the title and
        // request code.
        CreateEditScheduleFragment dialog = CreateEditScheduleFragment.newInstance(title, requestCode, accountNumber, eventTitle, selectionKey);
        dialog.show(fragmentManager, "schedule");
    }


    public static void showRestartModemDialog(FragmentManager fragmentManager, String title, int requestCode) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        RestartModemDialogFragment dialog = RestartModemDialogFragment.newInstance(title, requestCode);
        dialog.show(fragmentManager, "restart-modem-dialog-tag");
    }


    /**
     * Shows a one-button prompt under requestKey and requestCode unless a fragment with the same
     * tag is already attached.
     */
    public static void showMaterialOneActionDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String buttonText) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // Any Throwable from the lookup, the builder or show is caught and its stack trace
        // printed, so the caller gets no sign that nothing appeared.
        try {
            // Repeated calls do nothing while the prompt is attached; once it is dismissed and
            // removed, the next call shows a new one. show commits asynchronously, so two calls
            // before that commit runs can both find no match.
            Fragment prev = fragmentManager.findFragmentByTag("material-dialog-one-actions");
            if (prev == null) {
                // The positive text is null and buttonText becomes the negative text, so only one
                // button is supplied.
                PromptDialogFragment dialog = new PromptDialogFragment.PromptDialogBuilder(requestKey, requestCode, title, message, null)
                        .setNegativeText(buttonText)
                        .build();
                dialog.show(fragmentManager, "material-dialog-one-actions");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Uses the same guard as the one-button prompt under a different tag, so a one-button and a
     * two-button prompt can be attached together.
     */
    public static void showMaterialTwoActionsDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String positiveText, String negativeText) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        try {
            Fragment prev = fragmentManager.findFragmentByTag("material-dialog-two-actions");
            if (prev == null) {
                PromptDialogFragment dialog = new PromptDialogFragment.PromptDialogBuilder(requestKey, requestCode, title, message, positiveText)
                        .setNegativeText(negativeText)
                        .build();
                dialog.show(fragmentManager, "material-dialog-two-actions");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * isCancelable goes to setCancelable; this tag also differs from the plain two-button one, so
     * each variant blocks only repeats of itself.
     */
    public static void showMaterialTwoActionsCancellableDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String positiveText, String negativeText, boolean isCancelable) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        try {
            Fragment prev = fragmentManager.findFragmentByTag("material-dialog-two-actions-cancellable");
            if (prev == null) {
                PromptDialogFragment dialog = new PromptDialogFragment.PromptDialogBuilder(requestKey, requestCode, title, message, positiveText)
                        .setNegativeText(negativeText)
                        .setCancelable(isCancelable)
                        .build();
                dialog.show(fragmentManager, "material-dialog-two-actions-cancellable");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Support dialog with the positive button only, built without any optional setter.
     */
    public static void showBelreNiaOneButtonDialog(FragmentManager fragmentManager, int requestCode, String title, String message, String mPositiveButtonText) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BelreNiaSupportDialog dialog = new BelreNiaSupportDialog.BelreNiaSupportBuilder(requestCode, title, message, mPositiveButtonText)
                .build();
        dialog.show(fragmentManager, "self-install-one-button-dialog");
    }

    /**
     * Calls none of the call, chat or quick connect setters, so those options keep the builder's
     * defaults.
     */
    public static void showBelreNiaThreeButtonDialog(FragmentManager fragmentManager, int requestCode, String title, String message, String positiveButtonText, String negativeButtonText, String neutralButtonText) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        BelreNiaSupportDialog dialog = new BelreNiaSupportDialog.BelreNiaSupportBuilder(requestCode, title, message, positiveButtonText)
                .setNegativeText(negativeButtonText)
                .setNeutralText(neutralButtonText)
                .build();
        dialog.show(fragmentManager, "self-install-three-button-dialog");
    }

    // The names the home and services screens call; each shows the dialog of the launcher above
    // that takes the same arguments.

    public static void showMessageDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String action) {
        // showMessageDialog and showDialog both forward their six arguments unchanged, so they
        // share the one-button tag and block each other.
        showMaterialOneActionDialog(fragmentManager, requestKey, requestCode, title, message, action);
    }

    public static void showDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String action) {
        showMaterialOneActionDialog(fragmentManager, requestKey, requestCode, title, message, action);
    }

    public static void showConfirmationDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String action, String secondaryAction) {
        // action becomes the positive text and secondaryAction the negative text.
        showMaterialTwoActionsDialog(fragmentManager, requestKey, requestCode, title, message, action, secondaryAction);
    }

    public static void showAlertDialog(FragmentManager fragmentManager, String requestKey, int requestCode, String title, String message, String action, String secondaryAction, boolean isCancelable) {
        // isCancelable reaches the cancellable variant's setCancelable; action and secondaryAction
        // map as in showConfirmationDialog.
        showMaterialTwoActionsCancellableDialog(fragmentManager, requestKey, requestCode, title, message, action, secondaryAction, isCancelable);
    }

    public static void showBiometricDialog(FragmentManager fragmentManager, String requestKey, int requestCode, BiometricPromptDialog.DialogType dialogType) {
        // requestKey becomes the biometric dialog's shortInfo and requestCode its alert, so (fm,
        // "bio", 7, type) calls showBiometricsDialog(fm, "bio", 7, type).
        showBiometricsDialog(fragmentManager, requestKey, requestCode, dialogType);
    }

    public static void showAlternatePhoneDialog(FragmentManager fragmentManager, String requestKey, int requestCode, boolean isFromMyAlerts) {
        // requestKey is passed on as the heading and requestCode as the alert.
        showUpdateAlternateTnDialog(fragmentManager, requestKey, requestCode, isFromMyAlerts);
    }

    public static void showPaperlessDialog(FragmentManager fragmentManager, String requestKey, int requestCode) {
        // requestKey becomes the paperless dialog's title.
        showPaperDialog(fragmentManager, requestKey, requestCode);
    }

    public static void showInputDialog(FragmentManager fragmentManager, DialogType dialogType, String previousValue, String requestKey, int requestCode) {
        // For example, showInputDialog(fm, type, "Home", "key", 3) shows the nickname editor with
        // shortInfo "Home", accountNumber "key" and alert 3.
        showUpdateNickNameDialog(fragmentManager, dialogType, previousValue, requestKey, requestCode);
    }

    public static void showServiceInfoDialog(FragmentManager fragmentManager, DialogType dialogType, String previousValue, String requestKey, int requestCode, boolean isFromMyAlerts) {
        // previousValue, requestKey and requestCode fill the email editor's shortInfo,
        // accountNumber and alert; isFromMyAlerts passes through.
        showUpdateEmailDialog(fragmentManager, dialogType, previousValue, requestKey, requestCode, isFromMyAlerts);
    }

    public static void showSnackBar(View anchorView, int duration, SnackBarData data, View.OnClickListener listener) {
        // Differs from showSnackbar by the case of one letter and by its arguments; it goes
        // through the factory path, not the plain Snackbar path.
        showSnackbarWithData(anchorView, duration, data, listener);
    }
}
