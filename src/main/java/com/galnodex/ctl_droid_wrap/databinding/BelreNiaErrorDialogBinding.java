/*
 * Caches the self-install error popup's views, including two nested Wi-Fi card bindings, and fills
 * its title, description and two buttons from the BelreNiaErrorViewModel's dialog data. Each
 * button is shown only when its text is non-empty, so the popup can offer two actions, one or
 * none. The primary, secondary, chat and call taps are forwarded to the model. The HTML
 * description, the image views and the Wi-Fi cards are not filled here.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaErrorViewModel;

/** Binding of layout self_install_error_dialog: the self-install error and information popup. */
public class BelreNiaErrorDialogBinding extends LegacyBinding {
    public final ScrollView scrollView;
    public final LinearLayout scrollBackground;
    public final ImageView errorImage;
    public final TextView imageNote;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView htmlDescriptionText;
    public final LinearLayout personalizeWifiContainer;
    public final WifiInfoCardBinding personalizeWifiInfo;
    public final LinearLayout valroVoContainer;
    public final WifiInfoCardBinding valroVoInfo;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView chatIcon;
    public final ImageView callIcon;
    private BelreNiaErrorViewModel viewModel;

    public BelreNiaErrorDialogBinding(View root) {
        super(root);
        scrollView = root.findViewById(R.id.scrollView);
        scrollBackground = root.findViewById(R.id.scrollBackground);
        errorImage = root.findViewById(R.id.errorImage);
        imageNote = root.findViewById(R.id.imageNote);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        htmlDescriptionText = root.findViewById(R.id.htmlDescriptionText);
        personalizeWifiContainer = root.findViewById(R.id.personalizeWifiContainer);
        // Each card's view is looked up first and handed to WifiInfoCardBinding, which searches
        // inside that card. This keeps the inner views of the two cards apart even though they
        // share the same ids.
        personalizeWifiInfo = new WifiInfoCardBinding(root.findViewById(R.id.personalizeWifiInfo));
        valroVoContainer = root.findViewById(R.id.valroVoContainer);
        valroVoInfo = new WifiInfoCardBinding(root.findViewById(R.id.valroVoInfo));
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        chatIcon = root.findViewById(R.id.chatIcon);
        callIcon = root.findViewById(R.id.callIcon);
    }

    public void setViewModel(BelreNiaErrorViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BelreNiaErrorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BelreNiaErrorViewModel model = viewModel;
        // With no dialog data, the texts and button visibility stay as the layout or an earlier
        // pass left them; the listeners below are still attached.
        if (model.getDialogData() != null) {
            titleText.setText(model.getDialogData().getTitle());
            descriptionText.setText(model.getDialogData().getDescription());
            primaryButton.setText(model.getDialogData().getLeftButtonText());
            // TextUtils.isEmpty treats null and an empty string alike. For example, a left text of
            // "Try again" with an empty right text shows the primary button and sets the secondary
            // to GONE, which also removes its space from the layout.
            primaryButton.setVisibility(android.text.TextUtils.isEmpty(model.getDialogData().getLeftButtonText()) ? View.GONE : View.VISIBLE);
            secondaryButton.setText(model.getDialogData().getRightButtonText());
            secondaryButton.setVisibility(android.text.TextUtils.isEmpty(model.getDialogData().getRightButtonText()) ? View.GONE : View.VISIBLE);
        }
        // Listeners are set outside the dialog-data check, so taps reach the model even when no
        // texts were applied.
        primaryButton.setOnClickListener(view -> model.onPrimaryClick());
        secondaryButton.setOnClickListener(view -> model.onSecondaryClick());
        chatIcon.setOnClickListener(view -> model.onLetsChatClick());
        callIcon.setOnClickListener(view -> model.onCallUsClick());
    }
}
