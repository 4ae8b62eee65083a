/*
 * Keeps final references to a row's ConstraintLayout, divider View and label text. A subclass
 * supplies them once through the protected constructor, since the class is abstract and cannot
 * inflate itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerRowBinding extends ViewDataBinding {

    protected DividerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View divider
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.labelText = labelText;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View divider;
    public final android.widget.TextView labelText;
}
