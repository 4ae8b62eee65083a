/*
 * Binds a sign-out information screen inside a NestedScrollView root. The screen holds title and
 * body containers, three description text views, a learn-more text view, a sign-out button inside
 * a LinearLayoutCompat, and start and end guidelines. The public constructor maps twelve slots,
 * and the private one casts eleven of them into EmbargoAccountBinding's fields while keeping the
 * root scroll view here. No variables exist, so one dirty bit marks whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class SignOutInfoBinding extends  EmbargoAccountBinding {

    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The guidelines take slots 1 and 11 like any view with an id. Slot 0 is the root scroll
        // view.
        viewsWithIds.put(R.id.guidelineStart, 1);
        viewsWithIds.put(R.id.titleContainer, 2);
        viewsWithIds.put(R.id.textViewTitle, 3);
        viewsWithIds.put(R.id.bodyContainer, 4);
        viewsWithIds.put(R.id.descriptionTextViewOne, 5);
        viewsWithIds.put(R.id.descriptionTextViewTwo, 6);
        viewsWithIds.put(R.id.descriptionTextViewThree, 7);
        viewsWithIds.put(R.id.learnMoreTextView, 8);
        viewsWithIds.put(R.id.linearLayoutNextButton, 9);
        viewsWithIds.put(R.id.buttonSignOut, 10);
        viewsWithIds.put(R.id.guidelineEnd, 11);
    }
    private final androidx.core.widget.NestedScrollView scrollView;

    public SignOutInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SignOutInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the descriptions are
        // passed as slots 5, 7, 6, and the guidelines as end slot 11 before start slot 1. The
        // description views share the MaterialTextView type, so swapping them would still compile
        // and bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The root is held only here. The cast throws ClassCastException if the layout's root is
        // not a NestedScrollView.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no data to apply, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as not handled because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
