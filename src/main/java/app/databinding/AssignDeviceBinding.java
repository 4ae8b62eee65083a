/*
 * Holds typed references to the ten views of
 * R.layout.fragment_manage_assign_device_from_device_detail and inflates that layout. The views
 * include an app bar with a collapsing toolbar, a header with several texts, the assignList
 * RecyclerView and an action button. Both inflate overloads end in
 * ViewDataBinding.inflateInternal; the short one only adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class AssignDeviceBinding extends ViewDataBinding {

    protected AssignDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView assignList
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView deviceNameText
        , com.google.android.material.textview.MaterialTextView statusText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // ViewDataBinding keeps the root view and component. The ten view fields below are final,
        // so each reference is fixed for the life of this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.assignList = assignList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.deviceNameText = deviceNameText;
        this.statusText = statusText;
        this.toolbar = toolbar;
    }

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.LinearLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView assignList;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView deviceNameText;
    public final com.google.android.material.textview.MaterialTextView statusText;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public static AssignDeviceBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root at once. When it is
        // false, root only supplies layout parameters, which is what fragments need because the
        // framework adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssignDeviceBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // If the layout resolved to another binding class, this cast would throw
        // ClassCastException.
        return (AssignDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_assign_device_from_device_detail, root, attachToRoot, component);
    }

}
