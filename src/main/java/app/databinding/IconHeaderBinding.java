/*
 * Binds a header layout of a root container, an inner container and four text views, with no
 * variables and no values written during a bind. The constructor fills a six-slot array, with the
 * root at 0 and five ID-mapped views at 1 to 5, casts them for the superclass and invalidates
 * itself. invalidateAll() sets the single dirty bit and schedules a pass. executeBindings() only
 * clears that bit, so hasPendingBindings() becomes false once the pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class IconHeaderBinding extends TextQuadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null ;
        // Slot numbers must stay unique and below the length of 6 given to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.includeIconHeader, 1);
        VIEW_IDS.put(R.id.txtHeader, 2);
        VIEW_IDS.put(R.id.txtTitle, 3);
        VIEW_IDS.put(R.id.txtInfo, 4);
        VIEW_IDS.put(R.id.txtInfoSec, 5);
    }
    /**
     * All bits set until invalidateAll() runs, so hasPendingBindings() reports pending work even
     * before the first bind.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                    // The layout has no expressions, so clearing the flags is the whole pass.
                    this.dirtyFlags = 0;
                }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        if (dirtyFlags != 0) {
                            return true;
                        }
                        return false;
                    }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 1;
                }
        requestRebind();
    }

    public IconHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private IconHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The text views are passed in slot order 2, 4, 5, 3. The superclass parameter order, not
        // the slot number, decides which field each one lands in, and swapping two of them would
        // still compile.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        // The mapping tag is cleared from the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating last schedules the first pass only after every field is assigned.
        invalidateAll();
    }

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
