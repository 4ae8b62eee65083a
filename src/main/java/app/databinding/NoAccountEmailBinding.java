/*
 * Gathers the views of a card shown when no email account exists, including texts, an image, two
 * buttons and the card itself, into CellDotnetEmailDefaultBinding. A single mapBindings walk fills
 * a fourteen-slot array, and the private constructor casts each slot to the type the parent
 * constructor expects. There are no variables, so the binding keeps only a pending flag. The
 * constructor sets the flag and requests a rebind, and executeBindings clears it under the
 * object's lock.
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
import com.google.android.material.textview.MaterialTextView;

public class NoAccountEmailBinding extends CellDotnetEmailDefaultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids fill slots 1 to 13 in the order listed, from noAccountEmailDesc in slot 1 to
     * btnLearnMore in slot 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.noAccountEmailDesc, 1);
        sViewsWithIds.put(R.id.noAccEmailCard, 2);
        sViewsWithIds.put(R.id.networkCardConstraintLayout, 3);
        sViewsWithIds.put(R.id.imageViewCard, 4);
        sViewsWithIds.put(R.id.textViewNetworkName, 5);
        sViewsWithIds.put(R.id.textOnceCreated, 6);
        sViewsWithIds.put(R.id.highSecurePoint, 7);
        sViewsWithIds.put(R.id.advanceFeatureDesktop, 8);
        sViewsWithIds.put(R.id.sharedCalendars, 9);
        sViewsWithIds.put(R.id.cloudBasedStorage, 10);
        sViewsWithIds.put(R.id.getStarted, 11);
        sViewsWithIds.put(R.id.btnCreateEmailAccount, 12);
        sViewsWithIds.put(R.id.btnLearnMore, 13);
    }
    
    /**
     * Nonzero from the start, so a pass counts as pending until executeBindings first runs.
     */
    private long pendingFlags = -1;

    public NoAccountEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Fourteen slots: the root in slot 0 plus the thirteen ids. sIncludes is null, so no
        // included layouts are looked up.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, sIncludes, sViewsWithIds));
    }

    private NoAccountEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // advanceFeatureDesktop from slot 8 comes first, then btnCreateEmailAccount from slot 12,
        // and the root from slot 0 fifth.
        super(bindingComponent, rootView, 0
                , (MaterialTextView) bindings[8]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[13]
                , (MaterialTextView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[7]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (MaterialCardView) bindings[2]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                );

        // The tag on this view is cleared once mapBindings has used it to place the view.
        this.layout.setTag(null);
        setRootTag(rootView);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is refused because this layout declares no variables.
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
