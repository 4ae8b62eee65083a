/*
 * Binds a layout made of a root container, two guidelines and a list view, with no variables and
 * nothing to write during a bind. The constructor maps the tree into four slots: the root at 0 and
 * three ID-mapped views at 1 to 3. It passes the typed views to the superclass and invalidates
 * itself. The dirty flags only record whether a scheduled pass has run: invalidateAll() sets them
 * and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public class GuidelineListBinding extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null ;
        // Slots 1 to 3 follow the root at slot 0, which is why mapBindings is called with a length
        // of 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guidelineStart, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.guidelineEnd, 3);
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
                    // Only the flags are cleared; the layout has no expressions, so a pass changes
                    // no views.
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
                    // Sets bit 1. For example, after construction the flags are 1, and
                    // hasPendingBindings() stays true until the first pass resets them to 0.
                    dirtyFlags = 1;
                }
        requestRebind();
    }

    public GuidelineListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private GuidelineListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 0 passed here means no local fields are tracked, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (Guideline) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        // The mapping tag is cleared from the root, and setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
