package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.TextView;

/**
 * Binding for item_alert_message_details: one label and value row of an alert.
 */
public class LabelValueBinding extends TwoLineTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // primaryLabel takes slot 1 and secondaryLabel slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.primaryLabel, 1);
        sViewsWithIds.put(R.id.secondaryLabel, 2);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LabelValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is primaryText, 0x2 is secondaryText and 0x4 is the full rebind.
            // executeBindings tests only 0x1 and 0x2, so this bit alone writes no text.
            mDirtyFlags = 0x4L;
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
    public void setPrimaryText(@Nullable String primaryText) {
        // The field is written before its flag is set, so the pass the flag triggers reads the new
        // text.
        this.primaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label and value show the texts set through their setters; the screen may also write
        // the views itself.
        if ((dirtyFlags & 0x1L) != 0 && primaryText != null) primaryLabel.setText(primaryText);
        // A null text is skipped for either view, so setting null leaves the view's current text
        // in place.
        if ((dirtyFlags & 0x2L) != 0 && secondaryText != null) secondaryLabel.setText(secondaryText);
    }
}
