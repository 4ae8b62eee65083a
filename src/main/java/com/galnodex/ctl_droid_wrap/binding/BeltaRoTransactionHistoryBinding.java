package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BeltaRoViewModel2;

/** Binding of layout activity_early_life_transaction_history: the early-life transaction history. */
public class BeltaRoTransactionHistoryBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView titleText;
    /**
     * Exposed as it is; this binding adds no view or fragment to it.
     */
    public final FrameLayout frameLayout_fragmentContainer;
    public final Button signOutButton;
    private BeltaRoViewModel2 viewModel;

    /**
     * Finds the transaction-history views once and, on bind, sends back and sign-out clicks to the
     * view model. The title text and the fragment container are only exposed through the fields,
     * not filled here.
     */
    public BeltaRoTransactionHistoryBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        titleText = root.findViewById(R.id.titleText);
        frameLayout_fragmentContainer = root.findViewById(R.id.frameLayout_fragmentContainer);
        signOutButton = root.findViewById(R.id.signOutButton);
    }

    /**
     * Stores the model and calls requestRebind. getViewModel returns the same object.
     */
    public void setViewModel(BeltaRoViewModel2 viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BeltaRoViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so both listeners call the model of this bind.
        final BeltaRoViewModel2 model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        signOutButton.setOnClickListener(view -> model.onSignOutClick());
    }
}
