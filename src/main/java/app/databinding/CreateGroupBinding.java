/*
 * Binds the create-group layout's views into the fields of ForgotUsernameExtBinding, with no
 * included layouts and no variables. The public constructor maps the view tree into a 14-slot
 * array, and the private one casts the slots into superclass fields and keeps the root
 * ConstraintLayout. The dirty flag is then set by invalidateAll() and cleared by
 * executeBindings(), with nothing bound in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class CreateGroupBinding extends ForgotUsernameExtBinding {

    /**
     * Null because this layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 come from view ids; slot 0, the root, comes from the layout's own tag.
        sViewsWithIds.put(R.id.constraintLayoutContent, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapseToolbarLayout, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewSubTitle, 5);
        sViewsWithIds.put(R.id.btnAppBarAction, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolBarTitle, 8);
        sViewsWithIds.put(R.id.nestedScrollView_create_group, 9);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 10);
        sViewsWithIds.put(R.id.edtEmail, 11);
        sViewsWithIds.put(R.id.layoutPrimaryAction, 12);
        sViewsWithIds.put(R.id.btn_action, 13);
    }

    private final ConstraintLayout mRootConstraintLayout;

    private long mDirtyFlags = -1L;

    public CreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than slot 13, the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CreateGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields to observe, since nothing is included. The casts follow
        // superclass parameter order, so slot 2 is passed first as the app bar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        // The root is not a superclass field, so it is held here, and its tag is cleared after
        // mapping.
        this.mRootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootConstraintLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags; there is nothing else to bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding work is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only one this binding sets. executeBindings() clears it back to 0,
            // which is the only change hasPendingBindings() can observe.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * No variables exist, so every id returns false.
     */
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
