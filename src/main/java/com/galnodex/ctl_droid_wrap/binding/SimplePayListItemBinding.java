/*
 * Shows one StatementLineItem in a list row as a label text and an amount text.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.StatementLineItem;

/** Binding of layout simple_pay_ps_list_item: one statement line, its label and amount. */
public class SimplePayListItemBinding extends LegacyBinding {
    public final TextView lineLabel;
    public final TextView lineAmount;
    private StatementLineItem lineItem;

    public SimplePayListItemBinding(View root) {
        super(root);
        lineLabel = root.findViewById(R.id.lineLabel);
        lineAmount = root.findViewById(R.id.lineAmount);
    }

    /**
     * The item must be stored before requestRebind and executePendingBindings, because
     * bindViewModel reads only this field.
     */
    public void setLineItem(StatementLineItem lineItem) {
        this.lineItem = lineItem;
        requestRebind();
        executePendingBindings();
    }

    @Override
    protected void bindViewModel() {
        // A null item leaves the row showing the previous item's texts.
        if (lineItem == null) {
            return;
        }
        lineLabel.setText(lineItem.getLabel());
        lineAmount.setText(lineItem.getAmountText());
    }
}
