/*
 * Binds a sixteen-slot settings detail screen to the fields of UsernameChangeBinding. mapBindings
 * fills slots 0 to 15 from the id table, slot 0 is kept as this class's root, and the others are
 * cast into the superclass constructor. With no variables, observables or includes,
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SettingsDetailBinding extends UsernameChangeBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array. It is separate from constraintLayoutBack at slot 1, which the
     * superclass receives.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Guarded by the instance lock; -1 sets every bit until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public SettingsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 sizes the array: slot 0 is the root and the id table fills slots 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes
                , sViewsWithIds));
    }

    private SettingsDetailBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, buttonSave at
        // slot 15 is passed second and the toolbar at slot 7 is passed last. A reordered parameter
        // list needs the matching reorder here.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (MaterialButton) bindings[15]
                , (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[12]
                , (LinearLayout) bindings[14], (TextView) bindings[8], (NestedScrollView) bindings[9]
                , (TextInputLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[13]
                , (MaterialButton) bindings[6], (TextView) bindings[5], (TextView) bindings[4]
                , (Toolbar) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind pass.
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutBack, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewSubTitle, 5);
        sViewsWithIds.put(R.id.textViewFirstButtonWithBorder, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.menuOption, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.textViewDescription, 10);
        sViewsWithIds.put(R.id.textInputLayout, 11);
        sViewsWithIds.put(R.id.edittextField, 12);
        sViewsWithIds.put(R.id.textViewDescription2, 13);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 14);
        sViewsWithIds.put(R.id.buttonSave, 15);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial 1 from the constructor, counts as pending
            // work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variables exist for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
