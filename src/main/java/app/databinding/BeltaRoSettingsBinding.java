/*
 * Binds the views of R.layout.fragment_early_life_settings: two guidelines and a RecyclerView, all
 * fixed at construction. An inflate call without a component delegates to the overload that takes
 * one, which inflates the layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class BeltaRoSettingsBinding extends ViewDataBinding {

    protected BeltaRoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.recyclerview.widget.RecyclerView settingsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.settingsList = settingsList;
    }

    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final androidx.recyclerview.widget.RecyclerView settingsList;

    public static BeltaRoSettingsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, the one DataBindingUtil.setDefaultComponent
        // last set, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeltaRoSettingsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout mapping to a subclass of BeltaRoSettingsBinding.
        return (BeltaRoSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_early_life_settings, root, attachToRoot, component);
    }

}
