/*
 * Keeps the views of the cell_device_assign_parent layout in final fields. It inflates that layout
 * through the data binding library, casting the result of ViewDataBinding.inflateInternal to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class CellDeviceAssignParentBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final View divider;

    /**
     * Arguments map to fields in declaration order: icon, titleText, subtitleText, then the plain
     * View stored as divider.
     */
    protected CellDeviceAssignParentBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.divider = view2;
    }

    public static CellDeviceAssignParentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellDeviceAssignParentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The boolean z is passed through as the attach-to-parent flag. The cast throws
        // ClassCastException if the layout yields a binding of another type.
        return (CellDeviceAssignParentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cell_device_assign_parent, viewGroup, z, obj);
    }
}
