/*
 * Binds the snackbar layout onto IconListItemBinding: a ConstraintLayout root with a status image,
 * message text, action text and close image. Nothing is bound by expression, so the only state is
 * a dirty flag that executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding with no variables; slot 0 is the root and ids fill slots 1 to 4.
 */
public class SnackbarLayoutBindingImpl extends IconListItemBinding {

    /**
     * No included layouts are declared, so views are found by id only.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 4 in this order, and the private constructor reorders them for the
        // superclass.
        viewsWithIds.put(R.id.imageViewStatus, 1);
        viewsWithIds.put(R.id.textviewMessage, 2);
        viewsWithIds.put(R.id.textviewAction, 3);
        viewsWithIds.put(R.id.imageViewClose, 4);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until the first pass.
     */
    private long dirtyFlags = -1;

    public SnackbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SnackbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order, with the close image in slot 4 passed before
        // the status image in slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Cleared so the root is not taken for an unbound layout.
        this.root.setTag(null);
        // Stores this binding on the root so the view maps back to it.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1 and the bit set by invalidateAll report pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single dirty bit, because there are no variables.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
