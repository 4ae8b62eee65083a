/*
 * Maps a layout with two nested ConstraintLayouts and two text views onto its superclass's fields.
 * The public constructor fills four slots, the root at 0 and three views by id; the private
 * constructor casts them, passes them up, tags the root with this binding and requests the first
 * rebind. No layout variables exist, so setVariable returns false for every id and a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class TitleSnippetBinding extends DualTextBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSnippet, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public TitleSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }



    private TitleSnippetBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The text views go in as slot 3 then slot 2, following the superclass constructor's
        // parameter order rather than slot order.
        super(
                bindingComponent,
                root, 0,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[1],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);

        // initialize components


        this.layoutTop.setTag(null);

        setRootTag(root);


        // Leaves the flag at 1 until executeBindings runs, so hasPendingBindings reports a pending
        // rebind right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
