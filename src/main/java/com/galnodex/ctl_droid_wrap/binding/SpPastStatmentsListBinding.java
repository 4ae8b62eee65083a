/*
 * Shows either a no-statements message or the statements layout, chosen by the view model's
 * past-statements state. bindViewModel subscribes a callback to that state object, and any
 * property change on it requests another rebind, so the visibility follows the state without a new
 * setViewModel. When the model returns a different state object, the callback is removed from the
 * old one before it is added to the new one.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

/** Binding of layout sp_past_statments_list_layout: the prepaid past statements by year, or a message when there are none. */
public class SpPastStatmentsListBinding extends LegacyBinding {
    public final TextView noDataText;
    public final LinearLayout statementsLayout;
    private BillPayViewModel viewModel;
    /**
     * The state object the callback is currently added to; it is compared by identity so the
     * callback sits on at most one state at a time.
     */
    private BillPayViewModel.PastStatementsState boundState;
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public SpPastStatmentsListBinding(View root) {
        super(root);
        noDataText = root.findViewById(R.id.noDataText);
        statementsLayout = root.findViewById(R.id.statementsLayout);
    }

    public void setViewModel(BillPayViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BillPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        BillPayViewModel.PastStatementsState state = viewModel.getPastStatementsState();
        // An unchanged state skips re-registration, so repeated rebinds do not add the same
        // callback twice.
        if (state != boundState) {
            if (boundState != null) {
                boundState.removeOnPropertyChangedCallback(stateCallback);
            }
            boundState = state;
            state.addOnPropertyChangedCallback(stateCallback);
        }
        noDataText.setText(R.string.sp_no_statements);
        // Exactly one of the two views is visible: isNoData true shows the message and hides the
        // list, false does the reverse.
        noDataText.setVisibility(state.isNoData() ? View.VISIBLE : View.GONE);
        statementsLayout.setVisibility(state.isNoData() ? View.GONE : View.VISIBLE);
    }
}
