/*
 * Binds a header row of a title and subtitle under a root ConstraintLayout, with no variables or
 * expressions. mapBindings fills a three-slot array from the root view and sViewsWithIds. The
 * private constructor passes slot 2 and then slot 1 to ElHeaderItemBinding, keeps slot 0 as the
 * root, and calls invalidateAll. The pass that follows, executeBindings, only resets dirtyFlags to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class TitleSubtitleBinding extends ElHeaderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 2 is passed before slot 1 in the constructor, so changing these numbers changes
        // which text view the superclass receives in each position.
        sViewsWithIds.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.textViewSubTitle, 2);
    }
    // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View roots) {
        // Three slots: the root plus the two text views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        super(bindingComponent, roots, 0
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = ( ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // There is nothing to bind, so clearing the flag is the whole pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
