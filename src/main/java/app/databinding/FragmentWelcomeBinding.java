package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.card.MaterialCardView;
import android.widget.TextView;
import android.view.View;

/**
 * Binding for fragment_welcome: the signed-out welcome screen.
 */
public class FragmentWelcomeBinding extends WelcomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.layoutFirst, 2);
        sViewsWithIds.put(R.id.layoutSecond, 3);
        sViewsWithIds.put(R.id.layoutThird, 4);
        sViewsWithIds.put(R.id.layoutFourth, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.imageFirst, 7);
        sViewsWithIds.put(R.id.imageSecond, 8);
        sViewsWithIds.put(R.id.imageThird, 9);
        sViewsWithIds.put(R.id.imageFourth, 10);
        sViewsWithIds.put(R.id.textFirst, 11);
        sViewsWithIds.put(R.id.textSecond, 12);
        sViewsWithIds.put(R.id.textThird, 13);
        sViewsWithIds.put(R.id.textFourth, 14);
        sViewsWithIds.put(R.id.textFifth, 15);
        sViewsWithIds.put(R.id.textSixth, 16);
        sViewsWithIds.put(R.id.textSeventh, 17);
        sViewsWithIds.put(R.id.textEighth, 18);
        sViewsWithIds.put(R.id.textNinth, 19);
        sViewsWithIds.put(R.id.textTenth, 20);
        sViewsWithIds.put(R.id.viewFirst, 21);
        sViewsWithIds.put(R.id.viewSecond, 22);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
