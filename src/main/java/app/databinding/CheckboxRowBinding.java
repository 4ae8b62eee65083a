/*
 * Exposes the views of a checkbox row, including two nested TimeInputBinding instances for its
 * start and end items, as public final fields set once in the constructor. The base class receives
 * the binding component, the root and the local field count before any field is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class CheckboxRowBinding extends ViewDataBinding {

      // views
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    @NonNull
    public final android.view.View dividerView;
    /**
     * itemStart and itemEnd are bindings of included layouts rather than plain views, so their own
     * views are reached through these objects.
     */
    @NonNull
    public final app.databinding.TimeInputBinding itemStart;
    @NonNull
    public final app.databinding.TimeInputBinding itemEnd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewLabel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewValue;

    /**
     * Parameters map one to one onto fields; both time items share the TimeInputBinding type and
     * both texts share MaterialTextView, so argument order is the only thing that tells them
     * apart.
     */
    protected CheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.checkbox.MaterialCheckBox checkBox, android.view.View dividerView,
            app.databinding.TimeInputBinding itemStart, app.databinding.TimeInputBinding itemEnd, androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
            com.google.android.material.textview.MaterialTextView textViewLabel, com.google.android.material.textview.MaterialTextView textViewValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.dividerView = dividerView;
        this.itemStart = itemStart;
        this.itemEnd = itemEnd;
        this.layoutRoot = layoutRoot;
        this.textViewLabel = textViewLabel;
        this.textViewValue = textViewValue;
    }
}
