/*
 * Maps a card layout that contains an included header layout, and keeps the header's own binding
 * as a child. The private constructor hands the mapped views and that child binding to the
 * superclass, registers the child with setContainedBinding, tags the root and invalidates both.
 * Rebinds go through this binding: executeBindings clears its flag and then runs the child's
 * pending bindings, and hasPendingBindings also asks the child. There are no layout variables, so
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CardWithActionsBinding extends CellByomBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include table is sized to the same seven slots passed to mapBindings; setIncludes
        // says the root (slot 0) holds one include of the header layout, mapped into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7) ;
        sIncludes.setIncludes(0, new String[]{"cell_icon_header"}, new int[]{1}, new int[]{R.layout.cell_icon_header});
        sViewsWithIds.put(R.id.cardViewContent, 2);
        sViewsWithIds.put(R.id.imageViewCard, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.btnLearnMore, 5);
        sViewsWithIds.put(R.id.buttonSecondaryAction, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included header's bindings in the same pass, after this binding's own flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(itemBinding);
    }


    // Fields
    private long mDirtyFlags = -1;


    public CardWithActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }



    private CardWithActionsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 1 holds the binding object made for the include, not a view, so it is cast to
        // SettingItemBinding.
        super(bindingComponent,
                root, 1,
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[3],
                (SettingItemBinding) bindings[1],
                (AppCompatTextView) bindings[4]);

        // initialize components


        this.layoutRoot.setTag(null);
        // Makes this binding the parent of the header binding, so the header's rebind requests go
        // through this one.
        setContainedBinding(itemBinding);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child first means the executeBindingsOn call in the next pass refreshes
        // the header too.
        itemBinding.invalidateAll();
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
