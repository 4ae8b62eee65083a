/*
 * Builds the binding for the third troubleshooting tips layout. It maps the root scroll view and
 * seven views with ids into an eight-slot array and hands them to TroubleshootingTipsThirdBinding.
 * The public constructor runs mapBindings first. The private one then casts the slots by index,
 * clears the root tag, tags the root with this binding and invalidates. The only shared state is
 * pendingFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock. Because nothing is bound, a pass does nothing but reset it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding for a layout with no variables: the scroll view is the root at slot 0, and slots 1 to 7
 * are views with ids.
 */
public class FragmentTroubleshootingTipsThirdBindingImpl extends TroubleshootingTipsThirdBinding {

    /**
     * With no included layouts, mapBindings gets null here and fills the array only from the root
     * and the id map below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the array from mapBindings, and they must match the indexes
        // cast in the constructor below.
        sViewsWithIds.put(R.id.linearLayout_heading, 1);
        sViewsWithIds.put(R.id.textview_troubleshooting_tips_one_title, 2);
        sViewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one, 3);
        sViewsWithIds.put(R.id.textview_troubleshooting_tips_heading_one_description, 4);
        sViewsWithIds.put(R.id.textView_whatToDoWhenInstallingNonCTLModem, 5);
        sViewsWithIds.put(R.id.imageView_check, 6);
        sViewsWithIds.put(R.id.imageView_box, 7);
    }
    
    /**
     * Starts at -1 so that every bit reads as pending until the first executeBindings clears it.
     */
    private long pendingFlags = -1;

    public FragmentTroubleshootingTipsThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The 8 is the slot count, one more than the highest index used (7), so that the root has
        // slot 0.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTroubleshootingTipsThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Passing 0 local fields means no observable is ever registered, which is why
        // onFieldChange can always return false. The casts pick views by slot: slot 7
        // (imageView_box) becomes the first ImageView argument and slot 6 (imageView_check) the
        // second.
        super(bindingComponent, rootView, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (LinearLayoutCompat) bindings[1]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );

        // Clears the tag that data binding put on the root so the view is not found again as a
        // binding target.
        this.scrollView.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first pass runs.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole bind pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            pendingFlags = 0;
        }
    }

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
            // Only bit 0x1 is used, because this layout has no variables or included bindings to
            // track.
            pendingFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the flag is already set when the
        // scheduled pass reads it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused. Returning false tells the caller that
        // nothing was stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
