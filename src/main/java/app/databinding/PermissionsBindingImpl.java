/*
 * Binds a permissions screen to BelreNiaPermissionsBinding. The screen has a heading, a title and
 * description, camera and location permission rows with icons and texts, and a next button. The
 * constructor chain fills fifteen slots in one tree walk, creates the heading's binding from its
 * included view and passes everything to the superclass. It then captures two tagged layouts into
 * private fields. A single dirty word under the instance lock is the only state that
 * invalidateAll, hasPendingBindings and executeBindings share, and a pass just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

@SuppressWarnings("ALL")
public class PermissionsBindingImpl extends BelreNiaPermissionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids take slots 2 through 14; slots 0 and 1 are the two ConstraintLayouts found by binding
     * tags rather than by id, so mapBindings is asked for 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_heading, 2);
        sViewsWithIds.put(R.id.nestedScrollView2, 3);
        sViewsWithIds.put(R.id.textView_title, 4);
        sViewsWithIds.put(R.id.textView_desc, 5);
        sViewsWithIds.put(R.id.layoutCameraPermission, 6);
        sViewsWithIds.put(R.id.imageViewQRCodeIcon, 7);
        sViewsWithIds.put(R.id.textViewCameraPermTitle, 8);
        sViewsWithIds.put(R.id.textViewCameraPermDesc, 9);
        sViewsWithIds.put(R.id.layoutLocationPermission, 10);
        sViewsWithIds.put(R.id.imageViewLocationIcon, 11);
        sViewsWithIds.put(R.id.textViewLocationPermTitle, 12);
        sViewsWithIds.put(R.id.textViewLocationPermDesc, 13);
        sViewsWithIds.put(R.id.buttonNext, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public PermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because sIncludes is null, slot 2 holds the heading as a plain view, so its binding is
        // built here with IncludeHeadingBinding.bind; when that view is absent, the superclass
        // receives null instead of a binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , bindings[2] != null ? app.databinding.IncludeHeadingBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
        );
        // Neither outer layout has a parameter in the superclass, so both are held here; each tag
        // is cleared once its view is captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, any variableId yields false, telling the caller the value
        // was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
