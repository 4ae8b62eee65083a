/*
 * Shows one past statement. It formats the statement's date, due date, balances and total through
 * string resources, and shows or hides the details layout by the statement's expanded flag.
 * setStatement moves a property-changed callback from the old statement to the new one, so any
 * change the statement notifies requests a rebind and the row redraws. The charge, tax and print
 * views are only looked up, not filled here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PastStatement;

/**
 * Binding of layout mybill_past_statments_child_view: one past statement, its date as a check box
 * that opens its details (due date, balances, charge and tax lines, total) and the print link.
 */
public class MybillPastStatmentsChildBinding extends LegacyBinding {
    public final CheckBox statementCheckBox;
    public final LinearLayout statementLayout;
    public final TextView dueDateText;
    public final TextView previousBalanceText;
    public final TextView paymentsText;
    public final TextView adjustmentsText;
    public final LinearLayout chargesLayout;
    public final LinearLayout taxesLayout;
    public final TextView totalDueText;
    public final RelativeLayout printLayout;
    private PastStatement statement;
    /**
     * Kept as one instance so that the same object can be both added and removed; a fresh callback
     * each time could not be unregistered.
     */
    private final Observable.OnPropertyChangedCallback statementCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public MybillPastStatmentsChildBinding(View root) {
        super(root);
        statementCheckBox = root.findViewById(R.id.statementCheckBox);
        statementLayout = root.findViewById(R.id.statementLayout);
        dueDateText = root.findViewById(R.id.dueDateText);
        previousBalanceText = root.findViewById(R.id.previousBalanceText);
        paymentsText = root.findViewById(R.id.paymentsText);
        adjustmentsText = root.findViewById(R.id.adjustmentsText);
        chargesLayout = root.findViewById(R.id.chargesLayout);
        taxesLayout = root.findViewById(R.id.taxesLayout);
        totalDueText = root.findViewById(R.id.totalDueText);
        printLayout = root.findViewById(R.id.printLayout);
    }

    /**
     * Unregisters from the previous statement first, so a reused row does not keep redrawing for a
     * statement it no longer shows.
     */
    public void setStatement(PastStatement statement) {
        if (this.statement != null) {
            this.statement.removeOnPropertyChangedCallback(statementCallback);
        }
        this.statement = statement;
        if (statement != null) {
            statement.addOnPropertyChangedCallback(statementCallback);
        }
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // With no statement, the previous texts and visibility stay as they were.
        if (statement == null) {
            return;
        }
        android.content.res.Resources res = getRoot().getResources();
        // Each line passes the model's value as the argument of a formatted string resource, so
        // the wording around the value comes from the resource.
        statementCheckBox.setText(res.getString(R.string.sp_statement_of, statement.getStatementDate()));
        dueDateText.setText(res.getString(R.string.sp_due_on, statement.getDueDate()));
        previousBalanceText.setText(res.getString(R.string.sp_previous_balance, statement.getPreviousBalanceText()));
        paymentsText.setText(res.getString(R.string.sp_payments, statement.getPaymentsText()));
        adjustmentsText.setText(res.getString(R.string.sp_adjustments, statement.getAdjustmentsText()));
        totalDueText.setText(res.getString(R.string.sp_total_due, statement.getTotalDueText()));
        // When the statement notifies a change, the callback rebinds and this line reads
        // isExpanded again.
        statementLayout.setVisibility(statement.isExpanded() ? View.VISIBLE : View.GONE);
    }
}
