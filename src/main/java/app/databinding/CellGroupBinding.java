/*
 * Binds the three views of R.layout.cell_group, a switch, a description text and a separator View,
 * and inflates that layout. The short inflate supplies the default binding component and defers to
 * the deprecated overload, which inflates the layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class CellGroupBinding extends ViewDataBinding {

    protected CellGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchControl
        , com.google.android.material.textview.MaterialTextView descriptionText
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchControl = switchControl;
        this.descriptionText = descriptionText;
        this.separator = separator;
    }

    public final androidx.appcompat.widget.SwitchCompat switchControl;
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    public final android.view.View separator;

    public static CellGroupBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellGroupBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, the cell is created unattached and root only supplies its
        // layout parameters.
        return (CellGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_group, root, attachToRoot, component);
    }

}
