/*
 * Concrete binding for the home screen layout. It locates 22 tracked views plus the
 * NestedScrollView root, hands the 22 views to the WelcomeFragmentBinding superclass, and keeps
 * the root in a private field. The layout declares no variables, so setVariable rejects every id
 * and executeBindings only clears the dirty flag. Construction order matters: views are mapped
 * first, then the root's tag is cleared and this binding is registered on it, and finally
 * invalidateAll schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBinding extends WelcomeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids fill slots 1 through 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutBack, 1);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewTop, 2);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewBottom, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewCTL, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.bannerAlertsCard, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.cardAlerts, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewBannerTitle, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewAlert, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewBannerDescription, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewBannerAction, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSignIn, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutProfileModem, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutCreateProfile, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewCreateProfile, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.registerText, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutSetupModem, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewSetupModem, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.setupModemText, 20);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewPrivacyTerms, 21);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewVersion, 22);
    }
    private final NestedScrollView mboundView0;
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 23 is one slot for the root plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[5], the bannerAlertsCard view, goes first as the MaterialCardView, and
        // bindings[1], constraintLayoutBack, goes fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag that data binding placed on the root while inflating is cleared once the root
        // has been mapped.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the library can return it for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, then asks the library to schedule
        // executeBindings; that request is made outside the lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flag under the lock is all it takes for
        // hasPendingBindings to return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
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
