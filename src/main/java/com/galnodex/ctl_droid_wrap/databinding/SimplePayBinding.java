/*
 * Caches the prepaid account-pending screen's views and forwards nine taps to a PendingViewModel:
 * the details toggle, six links, chat and log out. The details arrow, details container, greeting,
 * name and crisis-alert views get no listeners or text here. The toggle tap only reports to the
 * model, so any change to the arrow or container is made outside this class. Nothing is wired
 * until a model is set.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodels.PendingViewModel;

/** Binding of layout activity_simple_pay_pending: the prepaid account-pending screen, its greeting, crisis alert, details and links. */
public class SimplePayBinding extends LegacyBinding {
    public final Header header;
    public final NestedScrollView scrollView;
    public final LinearLayout crisisAlertContainer;
    public final TextView crisisAlertText;
    public final TextView greetingText;
    public final TextView firstNameText;
    public final View detailsToggle;
    public final ImageView detailsArrow;
    public final LinearLayout detailsContainer;
    public final View modemSetupLink;
    public final View wifiHelpLink;
    public final View reviewInfoLink;
    public final View paymentMethodLink;
    public final View transactionHistoryLink;
    public final View supportCenterLink;
    public final View chatButton;
    public final View logOutButton;
    /**
     * Null until setViewModel is called; bindViewModel returns early while it is null.
     */
    private PendingViewModel viewModel;

    public SimplePayBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        scrollView = root.findViewById(R.id.scrollView);
        crisisAlertContainer = root.findViewById(R.id.crisisAlertContainer);
        crisisAlertText = root.findViewById(R.id.crisisAlertText);
        greetingText = root.findViewById(R.id.greetingText);
        firstNameText = root.findViewById(R.id.firstNameText);
        // The toggle, arrow and container are separate views, and only the toggle receives taps,
        // so this binding does not make the arrow clickable.
        detailsToggle = root.findViewById(R.id.detailsToggle);
        detailsArrow = root.findViewById(R.id.detailsArrow);
        detailsContainer = root.findViewById(R.id.detailsContainer);
        modemSetupLink = root.findViewById(R.id.modemSetupLink);
        wifiHelpLink = root.findViewById(R.id.wifiHelpLink);
        reviewInfoLink = root.findViewById(R.id.reviewInfoLink);
        paymentMethodLink = root.findViewById(R.id.paymentMethodLink);
        transactionHistoryLink = root.findViewById(R.id.transactionHistoryLink);
        supportCenterLink = root.findViewById(R.id.supportCenterLink);
        chatButton = root.findViewById(R.id.chatButton);
        logOutButton = root.findViewById(R.id.logOutButton);
    }

    public void setViewModel(PendingViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public PendingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Kept as a final local so all nine listeners call the same model, the one current when
        // this pass ran; a later setViewModel reaches them only after bindViewModel runs again.
        final PendingViewModel model = viewModel;
        detailsToggle.setOnClickListener(view -> model.onDetailsToggleClick());
        modemSetupLink.setOnClickListener(view -> model.onModemSetupClick());
        wifiHelpLink.setOnClickListener(view -> model.onWifiHelpClick());
        reviewInfoLink.setOnClickListener(view -> model.onReviewInfoClick());
        paymentMethodLink.setOnClickListener(view -> model.onPaymentMethodClick());
        transactionHistoryLink.setOnClickListener(view -> model.onTransactionHistoryClick());
        supportCenterLink.setOnClickListener(view -> model.onSupportCenterClick());
        // Chat and log out are typed as plain Views, not Buttons, so any clickable view in the
        // layout can carry these ids.
        chatButton.setOnClickListener(view -> model.onChatClick());
        logOutButton.setOnClickListener(view -> model.onLogOutClick());
    }
}
