/*
 * Binds a self-help step screen made of a root ConstraintLayout, a second ConstraintLayout, an
 * included heading, a title, three step rows each with a count and a text view, a description, an
 * image and a next button. The public constructor maps sixteen slots. The private one passes
 * fourteen of them to BelreNiaOneBinding, with the heading wrapped in IncludeHeadingBinding, and
 * keeps the two layouts itself. Only one dirty bit exists because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class SelfHelpStepsBinding extends  BelreNiaOneBinding {

    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent here because the constructor reads them as the two
        // ConstraintLayouts. The id slots run from 2 to 15.
        viewsWithIds.put(R.id.include_heading, 2);
        viewsWithIds.put(R.id.textView_title, 3);
        viewsWithIds.put(R.id.relativeLayout_plugOneEnd, 4);
        viewsWithIds.put(R.id.textview_count_one, 5);
        viewsWithIds.put(R.id.textview_plugOneEnd, 6);
        viewsWithIds.put(R.id.relativeLayout_plugThePower, 7);
        viewsWithIds.put(R.id.textview_count_two, 8);
        viewsWithIds.put(R.id.textview_plugThePower, 9);
        viewsWithIds.put(R.id.relativeLayout_seeLight, 10);
        viewsWithIds.put(R.id.textview_count_three, 11);
        viewsWithIds.put(R.id.textview_seeLight, 12);
        viewsWithIds.put(R.id.textView_description, 13);
        viewsWithIds.put(R.id.imageView_selfhelpScreenOne, 14);
        viewsWithIds.put(R.id.nextButton, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondLayout;

    public SelfHelpStepsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private SelfHelpStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the count
        // views are passed as slots 5, 11, 8, so count_three comes before count_two. Every such
        // slot is a TextView, so a swap would still compile and silently bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , bindings[2] != null ? IncludeHeadingBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Both layouts are held only in this subclass. Each cast throws ClassCastException if that
        // slot is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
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
            // With no data bound, running the bindings just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
