/*
 * Declares the view fields of the fragment_self_install_permissions layout as an abstract
 * data-binding class, filled in through the constructor by the concrete binding that inflation
 * returns. The three-argument inflate supplies DataBindingUtil's default component and delegates
 * to the four-argument form. That form passes the layout ID to ViewDataBinding.inflateInternal and
 * returns the resulting binding. Every field is final and assigned once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class BelreNiaPermissionsBinding extends ViewDataBinding {
    public final MaterialButton closeButton;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    /**
     * Binding of an included layout rather than a view; the heading's own views are reached
     * through this object's fields.
     */
    public final IncludeHeadingBinding toolbarInclude;

    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    public final NestedScrollView scrollView;

    public final AppCompatTextView titleOne;

    public final AppCompatTextView titleTwo;

    public final TextView textOne;

    public final AppCompatTextView bodyOne;

    public final AppCompatTextView bodyTwo;

    public final TextView footerText;

    /**
     * The first three arguments go unchanged to ViewDataBinding; the rest are stored in the fields
     * of the same name with no null checks. Four arguments are AppCompatTextViews and two each are
     * image views, ConstraintLayouts and TextViews, so a swapped pair compiles but binds the wrong
     * view.
     */
    protected BelreNiaPermissionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton closeButton, AppCompatImageView iconOne,
            AppCompatImageView iconTwo, IncludeHeadingBinding toolbarInclude,
            ConstraintLayout layoutOne, ConstraintLayout layoutTwo, NestedScrollView scrollView,
            AppCompatTextView titleOne, AppCompatTextView titleTwo, TextView textOne,
            AppCompatTextView bodyOne, AppCompatTextView bodyTwo, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.toolbarInclude = toolbarInclude;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.scrollView = scrollView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.textOne = textOne;
        this.bodyOne = bodyOne;
        this.bodyTwo = bodyTwo;
        this.footerText = footerText;
    }

    /**
     * Same as the four-argument form with DataBindingUtil.getDefaultComponent() as component, so
     * callers need not use the deprecated overload.
     */
    public static BelreNiaPermissionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BelreNiaPermissionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; the result is typed to
        // this abstract class through the generic return of inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_self_install_permissions, root, attachToRoot, component);
    }
}
