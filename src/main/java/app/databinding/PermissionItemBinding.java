/*
 * Stores six views of a permission item as public final fields assigned once in the constructor:
 * two outer layouts, an icon, an inner root layout, a title and a description. The fields are set
 * after the ViewDataBinding base is initialised with the component, the root and the local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class PermissionItemBinding extends ViewDataBinding {

      // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;
    /**
     * layoutRoot is a separate field from layoutTop and layoutBottom, though all three are
     * ConstraintLayouts; which view each one holds is fixed only by the argument order a subclass
     * uses.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewDesc;

    protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutTop,
            androidx.constraintlayout.widget.ConstraintLayout layoutBottom, androidx.appcompat.widget.AppCompatImageView imageViewIcon, androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
            com.google.android.material.textview.MaterialTextView textViewTitle, com.google.android.material.textview.MaterialTextView textViewDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.imageViewIcon = imageViewIcon;
        this.layoutRoot = layoutRoot;
        this.textViewTitle = textViewTitle;
        this.textViewDesc = textViewDesc;
    }
}
