/*
 * Binds the phone product page and forwards taps on its help link to an InternetViewModel. The
 * title, number and services list are only looked up here and filled elsewhere. setViewModel
 * stores the model and requests a rebind. bindViewModel then sets the help listener, and skips it
 * while no model is set.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;

/** Binding of layout fragment_simple_pay_phone: the phone page's title, number, services and help link. */
public class FragmentSimplePayPhoneBinding extends LegacyBinding {
    public final TextView serviceTitle;
    public final TextView phoneNumberLabel;
    public final TextView phoneNumber;
    public final ListView internetServicesList;
    public final TextView helpLink;
    private InternetViewModel viewModel;

    public FragmentSimplePayPhoneBinding(View root) {
        super(root);
        serviceTitle = root.findViewById(R.id.serviceTitle);
        phoneNumberLabel = root.findViewById(R.id.phoneNumberLabel);
        phoneNumber = root.findViewById(R.id.phoneNumber);
        internetServicesList = root.findViewById(R.id.internetServicesList);
        helpLink = root.findViewById(R.id.helpLink);
    }

    public void setViewModel(InternetViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public InternetViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final InternetViewModel model = viewModel;
        // The ActionCard is built at tap time from the link's current text, so the model receives
        // whatever the link shows at that moment.
        helpLink.setOnClickListener(view -> model.onHelpLinkClick(new ActionCard(helpLink.getText().toString())));
    }
}
