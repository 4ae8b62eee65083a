/*
 * Maps a card's root and five views with ids into an object array and hands them to the
 * VacationCardBinding constructor. It binds no variables and observes no fields, so
 * executeBindings() only clears the dirty flags and never writes to a view. hasPendingBindings(),
 * invalidateAll() and executeBindings() share one lock on those flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class VacationServiceBindingImpl extends VacationCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones, so hasPendingBindings() reports true until the first executeBindings()
     * run.
     */
    private long dirtyFlags=-1L;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
        // view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewPerson, 1);
        sViewsWithIds.put(R.id.textViewVacationServiceTitle, 2);
        sViewsWithIds.put(R.id.textViewVacationServiceDescription, 3);
        sViewsWithIds.put(R.id.buttonChatWithUs, 4);
        sViewsWithIds.put(R.id.buttonLearnMore, 5);
    }

    public VacationServiceBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root at 0 plus the five ids above at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private VacationServiceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go to the superclass in its parameter order, not slot order: first 4 and 5 (the
        // two buttons), then 0, 1, 2 and 3.
        super(bindingComponent, view, 0, (MaterialButton) objArr[4], (MaterialButton) objArr[5], (ConstraintLayout) objArr[0], (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        this.cardLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind, since executeBindings() tests no
            // individual bits.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
