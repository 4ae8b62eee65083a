/*
 * Binds the fragment_my_service_phone_ext layout: a ConstraintLayout and a RecyclerView, both
 * final fields set in the constructor. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument form, which calls ViewDataBinding.inflateInternal
 * with the layout ID and returns the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class MyServicePhoneBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Holds only the list view; it shows no items until an adapter and a layout manager are set on
     * it.
     */
    public final RecyclerView itemList;

    protected MyServicePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }

    public static MyServicePhoneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyServicePhoneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_service_phone_ext, root, attachToRoot, component);
    }
}
