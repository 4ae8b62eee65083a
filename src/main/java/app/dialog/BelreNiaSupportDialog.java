/*
 * Builds a Material support dialog from a builder's settings and reports each user action to the
 * parent fragment manager as an integer code. newInstance packs the builder's values into the
 * fragment arguments, onCreate unpacks them into fields, and onCreateDialog turns them into views
 * and buttons. Optional rows for call, chat, quick connect, the QR code and personalised Wi-Fi are
 * shown or hidden by their flags, and the clickable ones route through onClick. Each result goes
 * out under the fixed key MATERIAL_PROMPT_DIALOG_KEY with the action code and the caller's
 * identifier, so a listener can tell several dialogs apart.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener for the optional rows and the Wi-Fi copy button, so
 * onClick turns every such tap into an action code.
 */
public class BelreNiaSupportDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Caller-chosen number echoed back with every result under bundle_identifier_key; it is 0 when
     * the arguments lack it.
     */
    private int identifier;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private boolean cancelable;
    private boolean isShowChat;
    private boolean isShowCall;
    private boolean isShowQuickConnect;
    private boolean showQrCode;
    private boolean showPersonalisedWifi;
    /**
     * This initial value applies only when there is no arguments bundle; otherwise onCreate
     * overwrites it with the dialog-style argument, which is 0 if the builder never set a style.
     */
    private int dialogStyle = R.style.MaterialAlertDialog_Rounded;
    private String ssidName;
    private String wirelessKey;
    /**
     * Matches a run from '<' to '>' whose quoted attribute values may themselves contain '>', so
     * <a href="x>y"> counts as one tag, while a lone '<' with no closing '>' does not match.
     */
    static Pattern htmlTagPattern = TextUtils.isEmpty("<(\"[^\"]*\"|'[^']*'|[^'\">])*>") ? null : Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>");

    /**
     * Copies the builder fields into a bundle so the framework can recreate the fragment with the
     * same settings; these keys must match the ones onCreate reads.
     */
    private static Bundle createArguments(BelreNiaSupportBuilder belreNiaSupportBuilder) {
        Bundle arguments = new Bundle();
        arguments.putString("title", belreNiaSupportBuilder.title);
        arguments.putString("message", belreNiaSupportBuilder.message);
        arguments.putString("positive_text", belreNiaSupportBuilder.positiveText);
        arguments.putString("negative_text", belreNiaSupportBuilder.negativeText);
        arguments.putString("neutral_text", belreNiaSupportBuilder.neutralText);
        arguments.putString("ssid_name_text", belreNiaSupportBuilder.ssidName);
        arguments.putString("wireless_key_text", belreNiaSupportBuilder.wirelessKey);
        arguments.putInt("bundle_identifier_key", belreNiaSupportBuilder.identifier);
        arguments.putBoolean("cancelable", belreNiaSupportBuilder.cancelable);
        arguments.putBoolean("is_show_chat", belreNiaSupportBuilder.showChat);
        arguments.putBoolean("is_show_call", belreNiaSupportBuilder.showCall);
        arguments.putBoolean("is_show_quick_connect", belreNiaSupportBuilder.showQuickConnect);
        arguments.putBoolean("show_qr_code", belreNiaSupportBuilder.showQrCode);
        arguments.putBoolean("show_personalised_wifi", belreNiaSupportBuilder.showPersonalisedWifi);
        arguments.putInt("dialog-style", belreNiaSupportBuilder.dialogStyle);
        return arguments;
    }

    /**
     * The button listeners map positive, negative and neutral to codes 0, 1 and 2; the alert
     * dialog closes itself after a button listener runs.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        sendResult(0);
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        sendResult(1);
    }

    private void onNeutralClick(DialogInterface dialog, int which) {
        sendResult(2);
    }

    /**
     * Settings travel in the arguments rather than through a constructor because the framework
     * re-creates fragments with their no-argument constructor; the builder's build() also ends
     * here.
     */
    public static BelreNiaSupportDialog newInstance(BelreNiaSupportBuilder belreNiaSupportBuilder) {
        Bundle arguments = createArguments(belreNiaSupportBuilder);

        BelreNiaSupportDialog fragment = new BelreNiaSupportDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Decides whether the message goes through HTML parsing; find() succeeds on a tag anywhere in
     * the text, so "Tap <b>here</b>" returns true and text without any angle-bracketed run returns
     * false.
     */
    public static boolean containsHtmlTag(String text) {
        if (htmlTagPattern != null) {
            return htmlTagPattern.matcher(text).find();
        }
        return false;
    }

    /**
     * Upper-cases the first character and lower-cases the rest with Locale.ROOT, so the result
     * does not depend on the device language; for example "cANCEL" becomes "Cancel", and null or
     * one-character strings come back unchanged.
     */
    public String capitalizeFirst(String text) {
        if (text == null || text.length() <= 1) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase(Locale.ROOT);
    }

    /**
     * Posts the code and identifier without dismissing, so taps on chat, call, quick connect, copy
     * or the frequency link leave the dialog open; a pending result under the same key is replaced
     * by a newer one.
     */
    public void sendResult(int actionType) {
        Bundle result = new Bundle();
        result.putInt("bundle_action_key", actionType);
        result.putInt("bundle_identifier_key", identifier);
        getParentFragmentManager().setFragmentResult("MATERIAL_PROMPT_DIALOG_KEY", result);
    }


    @Override
    public void onClick(View view) {
        // Maps the clicked view's id to an action code: chat 4, call 5, quick connect 6, copy icon
        // 7; any other view returns early and sends nothing.
        int i;
        if (view.getId() == R.id.textViewChat) {
            i = 4;
        } else if (view.getId() == R.id.textviewCallUs) {
            i = 5;
        } else if (view.getId() == R.id.textview_quick_connect) {
            i = 6;
        } else if (view.getId() != R.id.icon_copy) {
            return;
        } else {
            i = 7;
        }
        sendResult(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null strings written by createArguments come back as "" because Bundle.getString returns
        // the default for a null value, so later emptiness checks see empty rather than null.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title", "");
            message = args.getString("message", "");
            positiveText = args.getString("positive_text", "");
            negativeText = args.getString("negative_text", "");
            neutralText = args.getString("neutral_text", "");
            identifier = args.getInt("bundle_identifier_key", 0);
            cancelable = args.getBoolean("cancelable", false);
            isShowChat = args.getBoolean("is_show_chat", false);
            isShowCall = args.getBoolean("is_show_call", false);
            isShowQuickConnect = args.getBoolean("is_show_quick_connect", false);
            showQrCode = args.getBoolean("show_qr_code", false);
            ssidName = args.getString("ssid_name_text", "");
            wirelessKey = args.getString("wireless_key_text", "");
            showPersonalisedWifi = args.getBoolean("show_personalised_wifi", false);
            dialogStyle = args.getInt("dialog-style", 0);
        }
        // DialogFragment applies its own cancelable flag to the dialog it shows, so it is set here
        // as well as on the alert builder.
        setCancelable(cancelable);
    }

    /**
     * Saves the current field values, including button labels already capitalised in
     * onCreateDialog; onCreate reads from the arguments, not from this saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("positive_text", positiveText);
        outState.putString("negative_text", negativeText);
        outState.putString("neutral_text", neutralText);
        outState.putInt("bundle_identifier_key", identifier);
        outState.putBoolean("cancelable", cancelable);
        outState.putBoolean("is_show_chat", isShowChat);
        outState.putBoolean("is_show_call", isShowCall);
        outState.putBoolean("show_qr_code", showQrCode);
        outState.putBoolean("show_personalised_wifi", showPersonalisedWifi);
        outState.putString("ssid_name_text", ssidName);
        outState.putString("wireless_key_text", wirelessKey);

        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder is themed with dialogStyle from the arguments; the layout is inflated
        // without a parent because setView attaches it to the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), dialogStyle);
        View view = getLayoutInflater().inflate(R.layout.layout_belrenia_support, null, false);
        TextView textViewMessage = (MaterialTextView) view.findViewById(R.id.textviewMessage);
        MaterialTextView textViewChat = (MaterialTextView) view.findViewById(R.id.textViewChat);
        MaterialTextView callUs = (MaterialTextView) view.findViewById(R.id.textviewCallUs);
        MaterialTextView quickConnect = (MaterialTextView) view.findViewById(R.id.textview_quick_connect);
        MaterialTextView textViewQRCode = (MaterialTextView) view.findViewById(R.id.textViewQRCode);
        View layoutPersonalizeWifi = view.findViewById(R.id.layout_personalize_wifi);
        // The copy button and both Wi-Fi text views are looked up inside the personalised Wi-Fi
        // container, not the whole layout.
        ImageButton iconCopy = (ImageButton) layoutPersonalizeWifi.findViewById(R.id.icon_copy);
        TextView textViewWifiName = (TextView) layoutPersonalizeWifi.findViewById(R.id.text_view_wifi_name);
        TextView textViewPassword = (TextView) layoutPersonalizeWifi.findViewById(R.id.text_view_password);
        // Each optional row is either shown with this fragment as its listener or removed with
        // GONE; a hidden row gets no listener, so it cannot send codes 4 to 6.
        if (isShowCall) {
            callUs.setVisibility(View.VISIBLE);
            callUs.setOnClickListener(this);
        } else {
            callUs.setVisibility(View.GONE);
        }
        if (isShowQuickConnect) {
            quickConnect.setVisibility(View.VISIBLE);
            quickConnect.setOnClickListener(this);
        } else {
            quickConnect.setVisibility(View.GONE);
        }
        if (isShowChat) {
            textViewChat.setVisibility(View.VISIBLE);
            textViewChat.setOnClickListener(this);
        } else {
            textViewChat.setVisibility(View.GONE);
        }
        // The QR code row only changes visibility and has no click listener, so it never sends a
        // result.
        if (showQrCode) {
            textViewQRCode.setVisibility(View.VISIBLE);
        } else {
            textViewQRCode.setVisibility(View.GONE);
        }
        // The SSID and key are displayed as given; with the flag off the container is gone and the
        // copy button never receives a listener.
        if (showPersonalisedWifi) {
            layoutPersonalizeWifi.setVisibility(View.VISIBLE);
            textViewWifiName.setText(ssidName);
            textViewPassword.setText(wirelessKey);
            iconCopy.setOnClickListener(this);
        } else {
            layoutPersonalizeWifi.setVisibility(View.GONE);
        }
        // An HTML message is parsed in compact mode and wrapped in a SpannableString so a click
        // span can be attached; otherwise the raw string is set unchanged.
        if (containsHtmlTag(message)) {
            SpannableString spannableStringChat = new SpannableString(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // The span covers the 47 characters of the frequency question; if the question is
            // absent, indexOf gives -1, setSpan throws, the empty catch swallows it and the
            // message shows without that link.
            try {
                // Underline the frequency question and report taps on it
                spannableStringChat.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        // Code 3 marks a tap on the frequency question.
                        sendResult(3);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        // Draws the question underlined in the app's blue, replacing the link
                        // colour that super.updateDrawState set.
                        ds.setColor(ContextCompat.getColor(requireActivity(), R.color.my_ctl_blue));
                    }
                }, spannableStringChat.toString().indexOf("Which frequency should you use, 2.4Ghz or 5Ghz?"), spannableStringChat.toString().indexOf("Which frequency should you use, 2.4Ghz or 5Ghz?") + 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
            textViewMessage.setText(spannableStringChat);
        } else {
            textViewMessage.setText(message);
        }
        // LinkMovementMethod makes the ClickableSpan and any HTML links react to taps; the
        // transparent highlight hides the colour flash on the tapped text.
        textViewMessage.setMovementMethod(LinkMovementMethod.getInstance());
        textViewMessage.setHighlightColor(Color.TRANSPARENT);
        builder.setView(view);
        builder.setTitle(title)
                .setCancelable(cancelable);
        // The positive label stays as written when it is the only button; with any other button it
        // is normalised, so "CONTINUE" beside "cancel" shows as "Continue" and "Cancel".
        if (!TextUtils.isEmpty(positiveText)) {
            if (TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(neutralText)) {
                positiveText = positiveText; // Retain the original text if both negative and neutral are empty
            } else {
                positiveText = capitalizeFirst(positiveText); // Apply capitalizeFirst if either negative or neutral is not empty
            }

            builder.setPositiveButton(positiveText, (dialog, which) -> onPositiveClick(dialog, which));
        }

        if (!TextUtils.isEmpty(negativeText)) {
            // The assignment inside the call also stores the capitalised label in the field, which
            // is the form onSaveInstanceState later writes.
            builder.setNegativeButton(negativeText = capitalizeFirst(negativeText), (dialog, which) -> onNegativeClick(dialog, which));
        }

        // An empty neutral label leaves the dialog without a neutral button, so code 2 cannot be
        // sent.
        if (!TextUtils.isEmpty(neutralText)) {
            builder.setNeutralButton(neutralText = capitalizeFirst(neutralText), (dialog, which) -> onNeutralClick(dialog, which));
        }

        return builder.create();
    }

    /**
     * Identifier, title, message and positive text are fixed at construction; the other settings
     * keep Java defaults (null, false, 0) until a setter runs.
     */
    public static class BelreNiaSupportBuilder {
        private final int identifier;
        private final String title;
        private final String message;
        private final String positiveText;
        private String negativeText;
        private String neutralText;
        private boolean cancelable;
        private boolean showChat;
        private boolean showCall;
        private boolean showQuickConnect;
        private boolean showQrCode;
        private boolean showPersonalisedWifi;
        private int dialogStyle;
        private String ssidName;
        private String wirelessKey;

        public BelreNiaSupportBuilder(int identifier, String title, String message, String positiveText) {
            this.identifier = identifier;
            this.title = title;
            this.message = message;
            this.positiveText = positiveText;
        }

        /**
         * Each call creates a new fragment from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public BelreNiaSupportDialog build() {
            return BelreNiaSupportDialog.newInstance(this);
        }


        public BelreNiaSupportBuilder setShowCall(boolean showCall) {
            this.showCall = showCall;
            return this;
        }

        public BelreNiaSupportBuilder setShowChat(boolean showChat) {
            this.showChat = showChat;
            return this;
        }

        public BelreNiaSupportBuilder setShowQuickConnect(boolean showQuickConnect) {
            this.showQuickConnect = showQuickConnect;
            return this;
        }

        public BelreNiaSupportBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public BelreNiaSupportBuilder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public BelreNiaSupportBuilder setShowQrCode(boolean showQrCode) {
            this.showQrCode = showQrCode;
            return this;
        }

        public BelreNiaSupportBuilder setShowPersonalisedWifi(boolean showPersonalisedWifi) {
            this.showPersonalisedWifi = showPersonalisedWifi;
            return this;
        }

        public BelreNiaSupportBuilder setSsidName(String ssidName) {
            this.ssidName = ssidName;
            return this;
        }

        public BelreNiaSupportBuilder setWirelessKey(String wirelessKey) {
            this.wirelessKey = wirelessKey;
            return this;
        }

        /**
         * A style resource id handed to MaterialAlertDialogBuilder; it stays 0 if this setter is
         * never called.
         */
        public BelreNiaSupportBuilder setDialogStyle(int dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }
    }
}
