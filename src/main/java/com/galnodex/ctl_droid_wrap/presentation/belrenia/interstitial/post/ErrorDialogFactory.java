/*
 * Maps a dialog identifier to the title, description, button texts and flags of an error dialog.
 * Identifier 11 and any unlisted identifier use fixed string resources and never read response.
 * Every other listed identifier takes its title and description from response, which must then be
 * non-null. After the switch, every result gets image 0, is not cancelable and has an empty page
 * name.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import android.content.Context;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.ErrorDialogContent;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;

import java.util.Locale;

public class ErrorDialogFactory {

    private final Context context;

    public ErrorDialogFactory(Context context) {

        this.context = context;

    }

    public ErrorDialogContent buildErrorDialog(final int identifier, PostEula response) {

        final ErrorDialogContent result = new ErrorDialogContent();

        switch (identifier) {
            // Unlike the default branch, 11 sets no identifier, no neutral button and no quick
            // connect, which leaves a single return-to-start button.
            case 11:
                result.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                result.setErrorDialogDescription(
                        context.getResources().getString(R.string.tech_difficulty_self_install_msg_content)
                );
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setShowSupportMethods(true);
                result.setPositiveText(context.getResources().getString(R.string.return_to_start));
                break;

            // Only a positive return-to-start button is labelled; the negative text is set empty.
            case 3:
                result.setIdentifier(identifier);
                result.setErrorDialogTitle(response.getCustomTitle());
                result.setErrorDialogDescription(response.getCustomDesc());
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setNegativeText("");
                result.setPositiveText(context.getResources().getString(R.string.return_to_start));
                result.setImageId(0);
                result.setShowSupportMethods(true);
                break;

            // Try again is the positive button and return to start the neutral one, with support
            // methods shown.
            case 5:
            case 7:
            case 8:
                result.setIdentifier(identifier);
                result.setErrorDialogTitle(response.getCustomTitle());
                result.setErrorDialogDescription(response.getCustomDesc());
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setShowSupportMethods(true);
                result.setNeutralText(context.getResources().getString(R.string.return_to_start));
                result.setPositiveText(context.getResources().getString(R.string.try_again));
                result.setImageId(0);
                break;
            // Does not set the support methods flag; the positive button uses the
            // open_wifi_settings string.
            case 101:
                result.setIdentifier(identifier);
                result.setErrorDialogTitle(response.getCustomTitle());
                result.setErrorDialogDescription(response.getCustomDesc());
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setNegativeText("");
                result.setPositiveText(context.getResources().getString(R.string.open_wifi_settings));
                break;

            // The only branch that fills all three buttons. The neutral label is uppercased with
            // Locale.ROOT so the result does not depend on the device language, e.g. under a
            // Turkish locale a lowercase i would otherwise become a dotted capital.
            case 100:
                result.setIdentifier(identifier);
                result.setErrorDialogTitle(response.getCustomTitle());
                result.setErrorDialogDescription(response.getCustomDesc());
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setNegativeText(context.getResources().getString(R.string.try_giving));
                result.setPositiveText(context.getResources().getString(R.string.no_thanks_close));
                result.setNeutralText(context.getString(R.string.stop_installation_cap_sentence).toUpperCase(Locale.ROOT));
                break;

            // Same buttons as 5, 7 and 8, plus the quick connect option.
            case 6:
            case 9:
                result.setIdentifier(identifier);
                result.setErrorDialogTitle(response.getCustomTitle());
                result.setErrorDialogDescription(response.getCustomDesc());
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setShowSupportMethods(true);
                result.setNeutralText(context.getResources().getString(R.string.return_to_start));
                result.setPositiveText(context.getResources().getString(R.string.try_again));
                result.setShowQuickConnect(true);
                break;

            // Fallback for every other identifier: fixed texts, both buttons, support methods and
            // quick connect, but no identifier is set on the result.
            default:
                result.setErrorDialogTitle(context.getResources().getString(R.string.we_re_sorry));
                result.setErrorDialogDescription(
                        context.getResources().getString(R.string.tech_difficulty_self_install_msg_content)
                );
                result.setDialogTag("");
                result.setErrorDialogBoldContent("");
                result.setErrorDialogLinkName("");
                result.setShowSupportMethods(true);
                result.setNeutralText(context.getResources().getString(R.string.return_to_start));
                result.setPositiveText(context.getResources().getString(R.string.try_again));
                result.setShowQuickConnect(true);

        }

        // Applied after every branch, so these three values hold for all identifiers.
        result.setImageId(0);
        result.setCancelable(false);
        result.setPage_name("");

        return result;

    }
}
