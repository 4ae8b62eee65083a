/*
 * Holds the six views of a button row layout as public final fields, so callers reach them without
 * lookups; the abstract class only stores what a subclass passes to its constructor, after the
 * ViewDataBinding base has received the component, the root and the observable field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class ButtonRowBinding extends ViewDataBinding {

      // views
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewTitle;
    @NonNull
    public final android.widget.TextView textViewDetail;
    @NonNull
    public final android.widget.TextView textViewHint;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewFooter;

    /**
     * Each argument is assigned as given, in field order; because the title and footer are both
     * MaterialTextView, as are the detail and hint TextViews, a subclass that swaps two arguments
     * of the same type wires the wrong view without any error.
     */
    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonAction, androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
            com.google.android.material.textview.MaterialTextView textViewTitle, android.widget.TextView textViewDetail, android.widget.TextView textViewHint,
            com.google.android.material.textview.MaterialTextView textViewFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.layoutRoot = layoutRoot;
        this.textViewTitle = textViewTitle;
        this.textViewDetail = textViewDetail;
        this.textViewHint = textViewHint;
        this.textViewFooter = textViewFooter;
    }
}
