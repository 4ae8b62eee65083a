/*
 * Binds the views of a dialog layout that has no binding expressions, so its only work is locating
 * views and tracking a dirty flag. The public constructor calls mapBindings to walk the root view
 * and fill a ten-slot array, with slot 0 as the root and slots 1 to 9 as the views listed in
 * sViewsWithIds. The private constructor hands those slots to BrightspeedDialogBinding and then
 * calls invalidateAll. That queues a rebind whose executeBindings only resets dirtyFlags, so
 * hasPendingBindings reports false once that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class BrightSpeedDialogBinding extends BrightspeedDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings has nothing to resolve there.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutHeader, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.imageViewBrightSpeed, 3);
        sViewsWithIds.put(R.id.constraintLayoutDescription, 4);
        sViewsWithIds.put(R.id.textViewDescriptionTitle, 5);
        sViewsWithIds.put(R.id.textViewDescription, 6);
        sViewsWithIds.put(R.id.textViewLearnMore, 7);
        sViewsWithIds.put(R.id.linearLayoutOKButton, 8);
        sViewsWithIds.put(R.id.buttonOk, 9);
    }
    // views
        private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Starts at -1 so every bit reads as dirty, until the constructor's invalidateAll sets it to
     * 1.
     */
    private long dirtyFlags = -1;
    public BrightSpeedDialogBinding(DataBindingComponent bindingComponent, View roots) {
        // Ten is the array size: the root at index 0 plus the nine mapped views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private BrightSpeedDialogBinding(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        super(bindingComponent, roots, 0
            , (AppCompatButton) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[8]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[2]
            );
        this.root = ( ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag then stores this
        // binding on the root view so DataBindingUtil.getBinding can find it.
        this.root.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because the layout declares no variables.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    /**
     * Reports whether any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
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
