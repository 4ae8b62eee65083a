/*
 * Keeps references to two constraint layouts and two text views of a dual-text layout as public
 * final fields, assigned once after the ViewDataBinding base is built from the component, the root
 * and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class DualTextBinding extends ViewDataBinding {

      // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewPrimary;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewSecondary;

    /**
     * Fields take the arguments in declared order; layoutTop and layoutBottom share a type, as do
     * the two text views, so a subclass must keep that order for each view to land in the right
     * field.
     */
    protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutTop,
            androidx.constraintlayout.widget.ConstraintLayout layoutBottom, com.google.android.material.textview.MaterialTextView textViewPrimary,
            com.google.android.material.textview.MaterialTextView textViewSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
    }
}
