/*
 * Binds a manual serial-number entry layout: title and description texts, a try-using-camera text,
 * a serial-number input with its layout, and a get-started button. The constructor maps nine slots
 * and passes slots 3 to 8 to the superclass. It keeps the root and an inner LinearLayoutCompat,
 * and binds the included heading in slot 2 by hand. The layout has no variables, so its binding
 * cycle only sets and clears a dirty flag. The heading binding is never invalidated or executed
 * from here.
 */
package app.databinding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;

public class SerialNumberEntryBinding extends BelreNiaScanManualEntryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 8 are found by id; slots 0, 1 and 2 come from tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_belreNiaManualEntryTitle, 3);
        sViewsWithIds.put(R.id.textview_belreNiaManualEntryDescription, 4);
        sViewsWithIds.put(R.id.textview_tryUsingCamera, 5);
        sViewsWithIds.put(R.id.textInputLayoutSerialNumber, 6);
        sViewsWithIds.put(R.id.editText_serialNumber, 7);
        sViewsWithIds.put(R.id.selfHelpGetStartedbutton, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    private final IncludeHeadingBinding mboundView2;

    public SerialNumberEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, the highest listed being the button at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SerialNumberEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, starting with the edit text in slot 7
        // and the button in slot 8.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is null when the layout has no view there, and the heading binding then stays
        // null, so code using mboundView2 has to allow for that.
        Object includedView = bindings[2];
        // Because sIncludes is null, the heading view lands in the array as a plain View. It is
        // wrapped with IncludeHeadingBinding.bind here rather than through an include rule.
        this.mboundView2 = includedView != null ? IncludeHeadingBinding.bind((View) includedView) : null;
        setRootTag(root);
        // Sets the invalidate-all flag and requests a rebind; executeBindings then only clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending, so this marks the binding dirty until the next
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
