/*
 * Binds a layout of a search field, four image-and-text tiles and an articles block to typed
 * references. The public constructor has mapBindings collect eighteen views by id and root tag.
 * The private constructor passes them to the superclass in that constructor's parameter order,
 * then tags the root and requests a first pass. The only state is the dirty-flag word, guarded by
 * this object's lock, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class SupportHomeBinding extends ItemSupportTopicTilesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 come from these ids, giving 18 slots once the root's slot 0 is counted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutWhatCanWeHelp, 1);
        sViewsWithIds.put(R.id.textViewWhatCanWeHelp, 2);
        sViewsWithIds.put(R.id.editTextSearch, 3);
        sViewsWithIds.put(R.id.supportTileOne, 4);
        sViewsWithIds.put(R.id.tileOneImageView, 5);
        sViewsWithIds.put(R.id.tileOneTextView, 6);
        sViewsWithIds.put(R.id.supportTileTwo, 7);
        sViewsWithIds.put(R.id.tileTwoImageView, 8);
        sViewsWithIds.put(R.id.tileTwoTextView, 9);
        sViewsWithIds.put(R.id.supportTileThree, 10);
        sViewsWithIds.put(R.id.tileThreeImageView, 11);
        sViewsWithIds.put(R.id.tileThreeTextView, 12);
        sViewsWithIds.put(R.id.supportTileFour, 13);
        sViewsWithIds.put(R.id.tileFourImageView, 14);
        sViewsWithIds.put(R.id.tileFourTextView, 15);
        sViewsWithIds.put(R.id.constraintLayoutArticlesLayout, 16);
        sViewsWithIds.put(R.id.textViewPopularArticlesTitle, 17);
    }
    // dirty-flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SupportHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SupportHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 16 is the second
        // view passed and slot 1 the fourth. Since many slots share ConstraintLayout, a swapped
        // index would still cast and hand a view to the wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Mapping is finished by now, so the tag on the inherited rootLayout view is no longer
        // needed and is cleared before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll; after construction 0x1 is the only bit ever set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // executeBindings()
    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write to the views, so clearing the flags is the
        // whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers see each variable as not handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
