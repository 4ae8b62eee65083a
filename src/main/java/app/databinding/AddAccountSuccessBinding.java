/*
 * Gives typed access to the views of R.layout.fragment_add_account_success and inflates that
 * layout. The three-argument inflate fills in the default binding component and delegates to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class AddAccountSuccessBinding extends ViewDataBinding {

    protected AddAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleText
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;

    public static AddAccountSuccessBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored,
        // and null if nothing was stored; the Object parameter lets null pass through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddAccountSuccessBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resolves to a subclass of this binding. With a null
        // root, attachToRoot has no effect and the returned views have no parent.
        return (AddAccountSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_account_success, root, attachToRoot, component);
    }

}
