/*
 * Binds a small account cell layout with a location icon and three text views. The root
 * ConstraintLayout comes from tag slot 0, and the other views come from VIEWS_WITH_IDS slots 1 to
 * 4. The binding has no variables or observed fields, so a rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationNicknameBinding extends AccountSelectionCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewLocation, 1);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSetNickName, 2);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewNickName, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewAccountNumber, 4);
    }


    /**
     * Five slots, 0 to 4, match the highest mapped index, 4.
     */
    public LocationNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private LocationNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass parameter order: the root from slot 0, then the image from
        // slot 1, then the text views from slots 4, 3 and 2.
        super(bindingComponent, root, 0,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
              (android.widget.ImageView) bindings[1],
              (android.widget.TextView) bindings[4],
              (android.widget.TextView) bindings[3],
              (android.widget.TextView) bindings[2]
              );
        // emailHeaderLayout is the root from slot 0, and its tag is cleared once the array holds
        // it.
        this.emailHeaderLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the flags is the whole pass, after which hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
