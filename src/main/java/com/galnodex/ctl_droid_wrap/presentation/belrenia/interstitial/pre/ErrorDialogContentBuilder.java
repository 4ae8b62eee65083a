/*
 * Maps an integer error code from the self-install interstitial to a filled ErrorDialogContent:
 * title, description, button labels, flags and an analytics page name. Text comes either from
 * string resources through the stored Context or from the custom title and description on the
 * LookUpModemDto passed in. Each non-empty page name is the caller's pagePrefix followed by a
 * fixed pipe-separated suffix. Codes with no case get a generic apology dialog, and code 11 gets
 * back an untouched content object.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import android.content.Context;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.ErrorDialogContent;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;

/**
 * Builds the error dialog content for the
 * self-install interstitial from an error code.
 */

public class ErrorDialogContentBuilder {

    /**
     * Used only to read string resources.
     */
    private final Context context;

    /**
     * The context must be non-null before buildErrorDialogContent runs for any code except 11,
     * because every other case reads resources through it.
     */
    public ErrorDialogContentBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh content object per call and fills it by code. The DTO is read in cases -1,
     * 2, 3, 5, 7, 9, 12, 14, 15, 16, 18 and 25, so it must be non-null for those codes; every
     * other code ignores it.
     */
    public ErrorDialogContent buildErrorDialogContent(String pagePrefix, int code, LookUpModemDto belreNiaLookUpModemDto) {
        final ErrorDialogContent content = new ErrorDialogContent();
        switch (code) {
            // Shows only the DTO's custom description with no title, with stop-installation as
            // negative and OK as positive. With pagePrefix "app" the page name becomes
            // app|self_install|interstitial1|self_install|ctl_on, the only suffix here not under
            // error or exception.
            case -1:
                content.setIdentifier(code);
                content.setErrorDialogTitle("");
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText(context.getResources().getString(R.string.stop_installation_cap_sentence));
                content.setPositiveText(context.getResources().getString(R.string.ok));
                // Each populated case sets image id 0 and cancelable false.
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|self_install|ctl_on");
                break;
            // Like the default case, 22 never sets the identifier; its positive label is the
            // literal "Try again" rather than a resource, and its negative button returns to the
            // start.
            case 22:
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText(context.getResources().getString(R.string.return_to_the_start));
                content.setPositiveText("Try again");
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error");
                break;
            // Asks the user to join Wi-Fi by hand: the dialog tag noChatAndCallUsIcons is set,
            // negative text is blank and the positive button opens Wi-Fi settings.
            case 25:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("noChatAndCallUsIcons");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setPositiveText(context.getResources().getString(R.string.open_wifi_settings));
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|layer|manually_connect_to_wifi");
                break;
            // The location-permission dialog uses neutral and positive buttons instead of
            // negative, and its page name is empty, so pagePrefix is not applied.
            case 100:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.location_permission_required));
                content.setErrorDialogDescription(context.getResources().getString(R.string.location_permission_denied_message));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getResources().getString(R.string.try_giving));
                content.setPositiveText(context.getResources().getString(R.string.no_thanks_close));
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name("");
                break;
            // Codes 2 and 3 share DTO text, labels and the cannot_load_eula page name; 3 differs
            // only by also enabling quick connect.
            case 2:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getResources().getString(R.string.return_to_the_start));
                content.setPositiveText("Try again");
                content.setImageId(0);
                content.setCancelable(false);
                content.setShowSupportMethods(true);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|cannot_load_eula");
                break;
            case 3:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getResources().getString(R.string.return_to_the_start));
                content.setPositiveText("Try again");
                content.setImageId(0);
                content.setCancelable(false);
                content.setShowSupportMethods(true);
                content.setShowQuickConnect(true);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|cannot_load_eula");
                break;
            // Uses the generic apology resources with a db_not_responding page name and quick
            // connect enabled.
            case 4:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getResources().getString(R.string.return_to_the_start));
                content.setPositiveText("Try again");
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setShowQuickConnect(true);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|db_not_responding");
                break;
            // Codes 5 and 6 both end in identify_customer_fail; 5 takes its text from the DTO and
            // enables quick connect, while 6 uses the generic resource text and leaves quick
            // connect unset.
            case 5:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                // Return-to-start is the only action label, placed on the positive button while
                // negative stays blank.
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setShowQuickConnect(true);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|identify_customer_fail");
                break;
            case 6:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setShowSupportMethods(true);
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|identify_customer_fail");
                break;
            // These four codes share one layout with DTO text; only the page name depends on which
            // code arrived.
            case 7:
            case 9:
            case 16:
            case 18:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setShowSupportMethods(true);
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setImageId(0);
                content.setCancelable(false);

                // Code 9 yields pagePrefix +
                // |self_install|interstitial1|error|serial_number_no_match_found and code 18
                // yields the fixed_wireless_modem suffix; the two branches cover every label of
                // this group, so a page name is always set.
                if (code == 7 || code == 9) {
                    content.setPage_name(pagePrefix + "|self_install|interstitial1|error|serial_number_no_match_found");
                } else if (code == 16 || code == 18) {
                    content.setPage_name(pagePrefix + "|self_install|interstitial1|error|fixed_wireless_modem");
                }
                break;
            // Same shape as the group above, but with the generic apology resources in place of
            // DTO text.
            case 8:
            case 10:
            case 17:
            case 19:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setShowSupportMethods(true);
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setImageId(0);
                content.setCancelable(false);
                // Starts empty because code 8 matches neither branch below, so 8 keeps an empty
                // page name while 10, 17 and 19 get suffixed names.
                content.setPage_name("");
                if (code == 10) {
                    content.setPage_name(pagePrefix + "|self_install|interstitial1|error|serial_number_no_match_found");
                } else if (code == 17 || code == 19) {
                    content.setPage_name(pagePrefix + "|self_install|interstitial1|error|fixed_wireless_modem");
                }
                break;
            // Returns at once, skipping every setter including the identifier.
            case 11:
                return content;
            // Codes 12 and 13 show three buttons (neutral back to the start, negative for
            // installing a modem not received from the provider, positive for troubleshooting
            // tips) and share a page name; 12 takes its text from the DTO, 13 from resources.
            case 12:
                content.setIdentifier(code);
                content.setErrorDialogTitle(belreNiaLookUpModemDto.getCustomTitle());
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getString(R.string.return_to_the_start));
                content.setNegativeText(context.getString(R.string.installing_modem_you_didnt_recieve_from_us));
                content.setPositiveText(context.getString(R.string.review_troubleshooting_tips));
                content.setShowSupportMethods(true);
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|modem_not_found_on_ctl_network");
                break;
            case 13:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNeutralText(context.getString(R.string.return_to_the_start));
                content.setNegativeText(context.getString(R.string.installing_modem_you_didnt_recieve_from_us));
                content.setPositiveText(context.getString(R.string.review_troubleshooting_tips));
                content.setShowSupportMethods(true);
                content.setImageId(0);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error|modem_not_found_on_ctl_network");
                break;
            // Puts the DTO's custom description in both the description and the bold content under
            // a resource title, and its positive button stops the installation.
            case 14:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.getting_things_ready));
                content.setErrorDialogDescription(belreNiaLookUpModemDto.getCustomDesc());
                content.setDialogTag("");
                content.setErrorDialogBoldContent(belreNiaLookUpModemDto.getCustomDesc());
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setPositiveText(context.getResources().getString(R.string.stop_installation_cap_sentence));
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|exception|modal|network_not_ready");
                break;
            case 15:
                content.setIdentifier(code);
                content.setErrorDialogTitle(context.getResources().getString(R.string.getting_things_ready));
                // Joins three resource strings with no separator, so any spacing between them must
                // come from the strings themselves.
                content.setErrorDialogDescription(String.format("%s%s%s", context.getResources().getString(R.string.connection_not_ready),
                        context.getResources().getString(R.string.please_try_in_couple_of_hours),
                        context.getResources().getString(R.string.please_chat_or_call)));
                content.setDialogTag("");
                // Bold content still comes from the DTO although the description is built from
                // resources.
                content.setErrorDialogBoldContent(belreNiaLookUpModemDto.getCustomDesc());
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|exception|modal|network_provisioning_late");
                break;
            // Fallback for any unlisted code, for example 1, 20 or 23, or negatives other than -1;
            // it leaves the identifier unset and enables both support methods and quick connect.
            default:
                content.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                content.setErrorDialogDescription(context.getResources().getString(R.string.tech_difficulty_self_install_msg_content));
                content.setDialogTag("");
                content.setErrorDialogBoldContent("");
                content.setErrorDialogLinkName("");
                content.setNegativeText("");
                content.setPositiveText(context.getResources().getString(R.string.return_to_the_start));
                content.setImageId(0);
                content.setShowSupportMethods(true);
                content.setCancelable(false);
                content.setPage_name(pagePrefix + "|self_install|interstitial1|error");
                content.setShowQuickConnect(true);
                break;
        }
        // Every case except 11 ends here.
        return content;
    }
}
