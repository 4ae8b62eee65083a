/*
 * Declares the views of the item_el_most_recent_statement layout: a root ConstraintLayout, a
 * MaterialTextView and two MaterialButtons. The protected constructor stores the views a concrete
 * binding located, and the static inflate methods create an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemElMostRecentStatementBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * Stores each view as given, with no null checks; the field count goes unchanged to
     * ViewDataBinding.
     */
    protected ItemElMostRecentStatementBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, MaterialTextView titleText,
            MaterialButton firstButton, MaterialButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Uses the default data-binding component. attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static ItemElMostRecentStatementBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemElMostRecentStatementBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type at the return, so the layout must be bound to a subclass
        // of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_el_most_recent_statement, root, attachToRoot, component);
    }
}
