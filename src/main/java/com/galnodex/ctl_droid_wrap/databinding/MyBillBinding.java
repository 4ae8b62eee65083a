/*
 * Caches the bill screen's header, bottom navigation and three header icons, and wires the icons'
 * taps only after a PaymentHistoryViewModel is set, because bindViewModel returns early while the
 * model is null. The header and navigation are left for the hosting screen to use.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;

/**
 * Binding of layout activity_my_bill: the bill screen's header, its call, chat and bill-tour
 * icons (reported to the view model), its tabs and pages, and the bottom navigation.
 */
public class MyBillBinding extends LegacyBinding {
    public final Header header;
    public final View callIcon;
    public final View chatIcon;
    public final View tourIcon;
    public final Footer bottomNavigation;
    private PaymentHistoryViewModel viewModel;

    public MyBillBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        callIcon = root.findViewById(R.id.callIcon);
        chatIcon = root.findViewById(R.id.chatIcon);
        tourIcon = root.findViewById(R.id.tourIcon);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    public void setViewModel(PaymentHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Null before the first setViewModel call.
     */
    public PaymentHistoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Held in a final local so each listener calls the model that was current when this pass
        // ran; a replaced model takes effect once bindViewModel runs again.
        final PaymentHistoryViewModel model = viewModel;
        callIcon.setOnClickListener(view -> model.onCallClick());
        chatIcon.setOnClickListener(view -> model.onChatClick());
        tourIcon.setOnClickListener(view -> model.onTourClick());
    }
}
