/*
 * Holds the two image views, root layout, title and description of a profile header as public
 * final fields. The constructor sets them once, after the ViewDataBinding base receives the
 * component, the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class ProfileHeaderBinding extends ViewDataBinding {

      // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewStart;
    /**
     * imageViewStart and imageViewEnd share the AppCompatImageView type, so only the argument
     * order in a subclass decides which image lands in which field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewEnd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewDesc;

    /**
     * Fields are assigned in parameter order, with no checks on the views passed in.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewStart,
            androidx.appcompat.widget.AppCompatImageView imageViewEnd, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, com.google.android.material.textview.MaterialTextView textViewTitle,
            com.google.android.material.textview.MaterialTextView textViewDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewStart = imageViewStart;
        this.imageViewEnd = imageViewEnd;
        this.layoutRoot = layoutRoot;
        this.textViewTitle = textViewTitle;
        this.textViewDesc = textViewDesc;
    }
}
