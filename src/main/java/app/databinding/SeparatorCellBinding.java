/*
 * Holds final references to a separator cell's container and root view, set once by the protected
 * constructor from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeparatorCellBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final View rootLayout;

    /**
     * The rootView parameter is stored in the rootLayout field.
     */
    protected SeparatorCellBinding(Object component, View view, int localFieldCount, ConstraintLayout contentLayout, View rootView) {
        super(component, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootView;
    }
}
