/*
 * Shows a non-cancelable error dialog whose title, description, image, dialog tag, page name and
 * button labels come from the fragment arguments. onCreateView inflates the binding, obtains the
 * view model and wires its observers, then uses the dialog tag to pick the visible body (plain
 * text, HTML with links, or a network-name and password panel with a copy button) and whether the
 * call and chat icons show. Call and chat taps send a tracking action chosen from the tag, then
 * open a dialer chooser or a web page. Primary and secondary taps dismiss the dialog and report
 * the tag to the hosting activity through BelreNiaListener, which onActivityCreated attaches.
 * onResume then sizes the window from the root view's tag and the screen metrics.
 */
package com.galnodex.ctl_droid_wrap.custom;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.databinding.BelreNiaErrorDialogBinding;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaErrorViewModel;

/*
 * Show the error dialogs in this screen
 */
public class BelreNiaErrorFragment extends DialogFragment {

    /**
     * Callback the hosting activity implements. Both methods receive the dialog tag from the view
     * model's dialog data, so one activity can tell several dialogs apart, and both run after
     * dismiss() has been called.
     */
    public interface BelreNiaListener {
        void onPrimaryAction(String dialogTag);

        void onSecondaryAction(String dialogTag);
    }

    private static final String TAG = BelreNiaErrorFragment.class.getSimpleName();
    private BelreNiaErrorViewModel viewModel;
    private BelreNiaErrorDialogBinding binding;
    private BelreNiaListener listener;
    /**
     * Starts empty, so the default branch of trackContactClick sends nothing unless the arguments
     * supply a page name; the three explicit page-name cases there concatenate it even when empty.
     */
    private String pageName = "";

    /**
     * Application object, fetched in onCreateView and again in onActivityCreated if still null; it
     * supplies tracking, contact details, the layer response and wifi settings.
     */
    private GalnoDex app;

    /**
     * Stores the text as a plain-text clip labelled "Passcode" and shows a short toast; both
     * callers pass a password value.
     */
    private void copyToClipboard(ClipboardManager clipboard, String textToCopy) {
        ClipData clip = ClipData.newPlainText("Passcode", textToCopy);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getResources().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * Used only for the two XLARGE layouts in onResume. On API 30+ it subtracts just the bottom
     * system-bar inset from the window bounds, e.g. bounds 2560 tall with a 96 px bottom inset
     * give 2464, and XLARGE_XHDPI then requests 2464 - 640 = 1824.
     */
    private int getScreenHeight(WindowManager wm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().height() - insets.bottom;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }
    }

    /**
     * On API 30+ it subtracts the top and bottom navigation-bar and cutout insets from the window
     * bounds; older versions read Display.getSize. Example: bounds 2400 tall, an 80 px top cutout
     * and a 120 px bottom bar give 2200, which onResume scales by 0.73 to 1606.
     */
    private int getAvailableHeight(Activity activity) {
        if(activity != null) {
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
                final Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());

                final int insetsWidth = insets.right + insets.left;
                final int insetsHeight = insets.top + insets.bottom;

                final Rect b = metrics.getBounds();
                final Size availableSize = new Size(b.width() - insetsWidth, b.height() - insetsHeight);

                return availableSize.getHeight();
            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getSize(size);
                return size.y;
            }

        } else {
            // A null activity yields 100 px, so onResume still computes a small positive layout
            // instead of failing.
            return 100;
        }
    }

    /**
     * Mirrors getAvailableHeight but subtracts the left and right insets from the bounds width; a
     * 1080 px wide window with no side insets returns 1080, which onResume scales to (int) 842.4 =
     * 842.
     */
    private int getAvailableWidth(Activity activity) {
        if(activity != null) {
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
                final Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());

                final int insetsWidth = insets.right + insets.left;
                final int insetsHeight = insets.top + insets.bottom;

                final Rect b = metrics.getBounds();
                final Size availableSize = new Size(b.width() - insetsWidth, b.height() - insetsHeight);

                return availableSize.getWidth();

            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getSize(size);
                return size.x;
            }
        } else {
            return 100;
        }
    }

    /**
     * On API 30+ it subtracts the left and right system-bar insets from the window bounds; with
     * 1600 px bounds and no side insets, XLARGE_XHDPI requests 1600 - 700 = 900.
     */
    private int getScreenWidth(WindowManager wm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    /**
     * Bolds the first occurrence of the first of two resource phrases that the description
     * contains and writes the result straight into descriptionText. If neither phrase occurs,
     * nothing is changed, and any exception is swallowed, leaving the text view as it was.
     */
    private void applyBoldText(String errorDescription) {
        try {
            String textTobeBolded = getResources().getString(R.string.tech_difficulty_bold_text);
            if(!errorDescription.contains(textTobeBolded)) {
                textTobeBolded = getResources().getString(R.string.self_install_error_text_not_found_cgs_acs_bold_text);
            }
            if (errorDescription.contains(textTobeBolded)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(errorDescription);
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf(textTobeBolded), builder.toString().indexOf(textTobeBolded) + textTobeBolded.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.descriptionText.setText(builder);
            }
        }catch (Exception e) {
        }
    }

    /**
     * Tags are built by joining marker words, and the check is a case-sensitive substring test;
     * e.g. "personalizeWifiErrorDialogWithnoChatAndCallUsIcons" contains "noChatAndCallUsIcons",
     * so both icons are hidden.
     */
    private void setChatAndCallIconsVisibility(String dialogTag) {
        if(dialogTag.contains("noChatAndCallUsIcons")) {
            binding.chatIcon.setVisibility(View.GONE);
            binding.callIcon.setVisibility(View.GONE);
        } else {
            binding.chatIcon.setVisibility(View.VISIBLE);
            binding.callIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The case-sensitive "containsHtmlTags" substring test runs first, so a tag carrying that
     * marker never reaches the two panel branches, which need an exact case-insensitive match; any
     * other tag shows the plain description.
     */
    private void showErrorContent(String dialogTag, String errorDescription) {
        if (dialogTag.contains("containsHtmlTags")) {
            binding.descriptionText.setVisibility(View.GONE);
            binding.htmlDescriptionText.setVisibility(View.VISIBLE);
            binding.personalizeWifiContainer.setVisibility(View.GONE);
            // Html.fromHtml turns the markup into styled text; wrapping it in a SpannableString
            // lets a clickable span be added on top.
            SpannableString spannableString = new SpannableString(Html.fromHtml(errorDescription));
            // Only one exact tag gets the frequency link, spanning the first occurrence of the
            // question sentence. If that sentence is absent, indexOf gives -1, setSpan throws, and
            // the catch leaves the text without the link.
            switch (dialogTag) {
                case "personalizeWifiInfonoChatAndCallUsIconscontainsHtmlTags":
                    try {
                        spannableString.setSpan(createFrequencyLink(), spannableString.toString().indexOf("Which frequency should you use, 2.4Ghz or 5Ghz?"), spannableString.toString().indexOf("Which frequency should you use, 2.4Ghz or 5Ghz?") + "Which frequency should you use, 2.4Ghz or 5Ghz?".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                    break;
            }

            binding.htmlDescriptionText.setText(spannableString);
            // LinkMovementMethod is needed for ClickableSpan and HTML link spans to react to taps;
            // the transparent highlight removes the coloured box drawn while a link is pressed.
            binding.htmlDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.htmlDescriptionText.setHighlightColor(Color.TRANSPARENT);
        } else if (dialogTag.equalsIgnoreCase("personalizeWifiErrorDialogWithnoChatAndCallUsIcons")) {
            binding.descriptionText.setVisibility(View.GONE);
            binding.htmlDescriptionText.setVisibility(View.GONE);
            binding.personalizeWifiContainer.setVisibility(View.VISIBLE);

            // Each flag builds on the previous one: layer data present, a non-empty help-link
            // list, and a first link with both label and value. Only index 0 is used, its label as
            // the network name and its value as the password.
            boolean isLayerDataAvailable = (app != null && app.getLayerResponse() != null && app.getLayerResponse().getData() != null);
            boolean isHelpLInkAvailable = isLayerDataAvailable && (app.getLayerResponse().getData().getHelpLinks() != null && !app.getLayerResponse().getData().getHelpLinks().isEmpty());
            boolean allowToCopy = isLayerDataAvailable && isHelpLInkAvailable && (app.getLayerResponse().getData().getHelpLinks().get(0).getLabel() != null && app.getLayerResponse().getData().getHelpLinks().get(0).getValue() != null);

            // The click always sends the tracking action but copies only when allowToCopy, which
            // was fixed when the view was built; the copied value itself is read again at click
            // time.
            binding.personalizeWifiInfo.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.trackAction("myctl|preauth|self_install|personalize_wifi|success|layer|manually_connect_to_wifi|link|copy_paste");
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (allowToCopy) {
                        copyToClipboard(clipboard, app.getLayerResponse().getData().getHelpLinks().get(0).getValue());
                    }
                }
            });

            // Without copyable data the name and password views keep whatever the layout gives
            // them.
            if (allowToCopy) {
                binding.personalizeWifiInfo.networkNameText.setText(app.getLayerResponse().getData().getHelpLinks().get(0).getLabel());
                binding.personalizeWifiInfo.passwordText.setText(app.getLayerResponse().getData().getHelpLinks().get(0).getValue());
            }
        } else if (dialogTag.equalsIgnoreCase("valroVoErrorDialogWithnoChatAndCallUsIcons")) {
            binding.descriptionText.setVisibility(View.GONE);
            binding.htmlDescriptionText.setVisibility(View.GONE);
            binding.valroVoContainer.setVisibility(View.VISIBLE);

            // Same pattern as the panel above, but the network name and password come from the
            // app's wifi settings and both must be non-null before anything is shown or copied.
            boolean allowToCopy = (app.getWifiSettings() != null && app.getWifiSettings().getNetworkName() != null && app.getWifiSettings().getPassword() != null);

            binding.valroVoInfo.copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.trackAction("my_products|internet|networks|change_network_settings|save_changes|dialog_success|link|copy_paste");
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (allowToCopy) {
                        copyToClipboard(clipboard, app.getWifiSettings().getPassword());
                    }
                }
            });

            if (allowToCopy) {
                binding.valroVoInfo.networkNameText.setText(app.getWifiSettings().getNetworkName());
                binding.valroVoInfo.passwordText.setText(app.getWifiSettings().getPassword());
            }
        } else {
            // Fallback for every other tag: only the plain description text is visible.
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.htmlDescriptionText.setVisibility(View.GONE);
            binding.personalizeWifiContainer.setVisibility(View.GONE);
            binding.valroVoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The link opens a web page through BaseActivity.launchExternalIntent; if the context is not a
     * BaseActivity or launching fails, the exception is swallowed and the tap does nothing.
     */
    private ClickableSpan createFrequencyLink() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/internet/wireless/which-frequency-should-you-use.html"));
                    ((BaseActivity) getContext()).launchExternalIntent(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlined and coloured so the span reads as a link inside the otherwise plain
                // HTML text.
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.my_ctl_blue));
            }
        };
    }

    /**
     * Runs on every layout pass. When the scroll view's measured height is at least its child's
     * height, for example 600 against 450 giving 150, the content fits, so the vertical scrollbar
     * is turned off and the scroll background is cleared.
     */
    private void setupScrollListener() {
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.scrollView.getMeasuredHeight() - binding.scrollView.getChildAt(0).getHeight() >= 0) {
                    binding.scrollView.setVerticalScrollBarEnabled(false);
                    binding.scrollBackground.setBackgroundResource(0);
                }
            }
        });
    }

    /**
     * Observers are bound to the view lifecycle owner, so they detach when the dialog's view is
     * destroyed and are registered again each time a view is created.
     */
    private void setupObservers() {
        viewModel.getCallUsEvent().observe(getViewLifecycleOwner(), new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent event) {
                try {
                    // Tracking runs before the dial intent so the tap is recorded even if building
                    // the number or starting the chooser throws and is swallowed.
                    trackContactClick("contactUsButton");
                    String uri = "tel:" + app.getContactDetails().getPhoneNumber();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                    startActivity(Intent.createChooser(callIntent, "Call Us"));
                } catch (Exception e) {
                }
            }
        });

        viewModel.getLetsChatEvent().observe(getViewLifecycleOwner(), new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent event) {
                // Unlike the call observer, tracking sits outside the try, so an exception there
                // is not caught here.
                trackContactClick("letsChatButton");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/contact.html"));
                    ((BaseActivity) getContext()).launchExternalIntent(intent);
                } catch (Exception e) {

                }
            }
        });

        viewModel.getPrimaryActionEvent().observe(getViewLifecycleOwner(), new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent event) {
                // If the hosting activity does not implement BelreNiaListener, the cast in
                // onActivityCreated fails and listener stays null. Primary and secondary taps are
                // then ignored.
                if (listener != null) {
                    dismiss();
                    // The tag comes from the view model, where onCreateView stored the argument
                    // value.
                    listener.onPrimaryAction(viewModel.getDialogData().getDialogTag());
                }
            }
        });

        viewModel.getSecondaryActionEvent().observe(getViewLifecycleOwner(), new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent event) {
                if (listener != null) {
                    dismiss();
                    listener.onSecondaryAction(viewModel.getDialogData().getDialogTag());
                }
            }
        });
    }

    /**
     * Picks the tracking string by exact, case-sensitive tag; any button name other than
     * "contactUsButton" (compared case-insensitively) counts as chat. Example: tag "EulaUncheck"
     * with page name "setup" sends "setup|icon|call_us" for the call icon.
     */
    private void trackContactClick(String buttonClick) {
        switch (viewModel.getDialogData().getDialogTag()) {
            case "scanErrorDialogAfterTenWrongAttempts":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|serial_number_mac_id|error|syntax_invalid|max_tries|icon|lets_chat");
                }
                break;
            case "DB not responding":
            case "EULA not saved. User error":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|error|tech_diff|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|error|tech_diff|icon|lets_chat");
                }
                break;
            case "Data not found in DB":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|error|serial_number_no_match_found|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|error|serial_number_no_match_found|icon|lets_chat");
                }
                break;
            // This tag also contains "containsHtmlTags", so its body is shown through the HTML
            // branch of showErrorContent.
            case "interstitialOnecontainsHtmlTags":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|need_help|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|interstitial_checking_modem_has_latest_firmware_version|need_help|icon|lets_chat");
                }
                break;
            case "interstitialTwocontainsHtmlTags":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|interstitial_activate_modem|need_help|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|interstitial_activate_modem|need_help|icon|lets_chat");
                }
                break;
            case "PERSONALIZE_WIFI":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|personalize_wifi|error|tech_diff|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|personalize_wifi|error|tech_diff|icon|lets_chat");
                }
                break;
            case "noSSIDFoundFromBroadcastingList":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction("myctl|preauth|self_install|error|connect_wifi_failed|icon|call_us");
                } else {
                    app.trackAction("myctl|preauth|self_install|error|connect_wifi_failed|icon|lets_chat");
                }
                break;
            case "This is a fixed wireless modem.":
            case "EulaUncheck":
            case "cannot_load_eula":
                if(buttonClick.equalsIgnoreCase("contactUsButton")){
                    app.trackAction(pageName + "|icon|call_us");
                } else {
                    app.trackAction(pageName + "|icon|lets_chat");
                }
                break;
            default:
                /*
                 * pageName comes from the dialog arguments
                 */
                if(!TextUtils.isEmpty(pageName)) {
                    if(buttonClick.equalsIgnoreCase("contactUsButton")){
                        app.trackAction(pageName + "|icon|call_us");
                    } else {
                        app.trackAction(pageName + "|icon|lets_chat");
                    }
                }
                break;
        }
    }
    /**
     * Runs after onCreateView, so the binding exists for setupScrollListener. The listener cast
     * and the app lookup share one try: a ClassCastException leaves listener null and skips the
     * app lookup here, but the lookup already done in onCreateView still holds.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            /*
             * Add the listener to get callbacks for the dialog actions
             */
            listener = (BelreNiaListener) getActivity();

            if (app == null && getActivity() != null && getActivity().getApplication() != null) {
                app = (GalnoDex) getActivity().getApplication();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        setupScrollListener();
    }

    /**
     * Order matters: the view model must exist and be initialised before the binding, the
     * observers and the argument handling use its dialog data.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.self_install_error_dialog, container, false);
        viewModel = new ViewModelProvider(this).get(BelreNiaErrorViewModel.class);

        /*
         * Initialize the dialog data unless it survived a re-creation
         */
        if (savedInstanceState == null || viewModel.getDialogData() == null) {
            // The argument block below overwrites the tag, title, description and button labels on
            // every creation anyway, so only fields it does not set depend on init.
            viewModel.init();
        }

        if (app == null && getActivity() != null && getActivity().getApplication() != null) {
            app = (GalnoDex) getActivity().getApplication();
        }

        binding.setViewModel(viewModel);
        // Transparent root so the window background drawable set at the end of this method shows
        // through.
        binding.getRoot().setBackground(new ColorDrawable(Color.TRANSPARENT));
        setupObservers();

        /*
         * This is how we are passing input data to this dialog
         */
        if (getArguments() != null) {
            String errorDialogTitle = getArguments().getString("errorDialogTitle");
            // getInt returns 0 for a missing key, which hides the image below.
            int imageId = getArguments().getInt("imageId");
            String errorDialogDescription = getArguments().getString("errorDialogDescription");
            // Missing or empty tags become "" so the later contains, equals and switch calls never
            // see null; a switch on a null String would throw.
            String dialogTag = TextUtils.isEmpty(getArguments().getString("dialogTag")) ? "" : getArguments().getString("dialogTag");
            pageName = TextUtils.isEmpty(getArguments().getString("pageName")) ? "" : getArguments().getString("pageName");

            // With cancel disabled, back presses and outside touches do not close the dialog;
            // inside this class only the primary and secondary actions call dismiss.
            setCancelable(false);
            viewModel.getDialogData().setDialogTag(dialogTag);
            if (errorDialogTitle != null) {
                viewModel.getDialogData().setTitle(errorDialogTitle);
            }
            if (errorDialogDescription != null) {
                viewModel.getDialogData().setDescription(errorDialogDescription);
                // Bolding runs only for a non-null description and before showErrorContent picks
                // which text view is visible.
                applyBoldText(errorDialogDescription);
            }

            if (imageId == 0) {
                binding.errorImage.setVisibility(View.GONE);
            } else {
                // The note is shown only for this particular drawable
                if (imageId == R.drawable.ic_qr_code_placeholder_icon_143x143) {
                    binding.imageNote.setVisibility(View.VISIBLE);
                } else {
                    binding.imageNote.setVisibility(View.GONE);
                }
                binding.errorImage.setVisibility(View.VISIBLE);
                binding.errorImage.setImageResource(imageId);
            }
            showErrorContent(dialogTag, errorDialogDescription);
            setChatAndCallIconsVisibility(dialogTag);

            // Missing button labels default to an empty string rather than null.
            viewModel.getDialogData().setRightButtonText(getArguments().getString("text_right_button", ""));
            viewModel.getDialogData().setLeftButtonText(getArguments().getString("text_left_button", ""));
        }

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.eula_rounded_corners);
        }
        return binding.getRoot();
    }

    /**
     * The window size depends on the root view's tag from the inflated layout: the two XLARGE tags
     * subtract fixed pixel amounts from the screen size, and any other tag uses 78% of the
     * available width and 73% of the available height, e.g. 1080 by 2200 becomes 842 by 1606. Any
     * exception leaves the default dialog size.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getWindowManager() != null) {
                WindowManager wm = getDialog().getWindow().getWindowManager();
                if (binding.getRoot().getTag() != null && binding.getRoot().getTag().toString().equalsIgnoreCase("XLARGE_XHDPI")) {
                    getDialog().getWindow().setLayout(getScreenWidth(wm) - 700, getScreenHeight(wm) - 640);
                } else if (binding.getRoot().getTag() != null && binding.getRoot().getTag().toString().equalsIgnoreCase("XLARGE_MDPI")) {
                    getDialog().getWindow().setLayout(getScreenWidth(wm) - 400, getScreenHeight(wm) - 340);
                } else {
                    // The cast truncates toward zero, so fractional pixels are dropped.
                    getDialog().getWindow().setLayout((int) (getAvailableWidth(getActivity()) * 0.78), (int) (getAvailableHeight(getActivity()) * 0.73));
                }
            }
        } catch (Exception ex) {
        }
    }
}
