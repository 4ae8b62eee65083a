/*
 * Holds a ConstraintLayout and two text views in final fields; the protected constructor forwards
 * the common arguments to ViewDataBinding, and with no inflate method declared an instance comes
 * only through a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, MaterialTextView firstText, MaterialTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
