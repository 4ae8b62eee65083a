/*
 * Exposes the views of the cell_group_info layout. Two of them are included layouts, reached
 * through their own binding objects, ModemActionsBinding and SwitchSettingBinding. Inflation takes
 * no parent: both inflate methods end in inflateInternal with a null parent and attachToParent
 * false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CellGroupInfoBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final SwitchSettingBinding footerView;
    public final ModemActionsBinding headerView;
    public final MaterialTextView titleView;

    /**
     * headerView comes before footerView here, the reverse of the field order.
     */
    protected CellGroupInfoBinding(Object component, View view, int localFieldCount, MaterialButton actionButton, ModemActionsBinding headerView, SwitchSettingBinding footerView, MaterialTextView titleView) {
        super(component, view, localFieldCount);
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.footerView = footerView;
        this.titleView = titleView;
    }

    public static CellGroupInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellGroupInfoBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the inflated root gets no layout parameters from a container; they
        // come when the caller adds the root to one.
        return (CellGroupInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_group_info, null, false, component);
    }
}
