/*
 * Holds five views of a summary row: a divider typed as a plain View, a root ConstraintLayout and
 * three text views. It has no inflate method; a subclass supplies the views through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowSummaryBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView actionText;

    /**
     * Stores each view as given, with no null checks.
     */
    protected RowSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ConstraintLayout rootLayout, TextView labelText, TextView valueText,
            TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionText = actionText;
    }
}
