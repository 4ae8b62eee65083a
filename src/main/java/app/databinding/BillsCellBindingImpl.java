package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a header text and a footer text inside a LinearLayoutCompat root. Bit 1 marks the header
 * value as changed, bit 2 the footer value, and bit 4 forces a full rebind.
 */
public class BillsCellBindingImpl extends AbstractTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds =null;
    private final MaterialTextView footerText;
    private final LinearLayoutCompat mboundView0;
    private final MaterialTextView headerText;
    /**
     * Starts with every bit set, so the first pass in executeBindings() writes both texts.
     */
    private long dirtyFlags=-1L;


    public BillsCellBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 3 is the view count, indices 0 to 2. No include or id table is passed, so the views
        // are matched only by their tag position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private BillsCellBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);

        // The array slot for each view must match its tag position in the layout: 0 is the root, 1
        // the header, 2 the footer.
        this.mboundView0 = (LinearLayoutCompat) objArr[0];
        this.mboundView0.setTag(null);

        this.headerText = (MaterialTextView) objArr[1];
        this.headerText.setTag(null);

        this.footerText = (MaterialTextView) objArr[2];
        this.footerText.setTag(null);

        // Must run before invalidateAll(), so the views are attached to this binding before the
        // rebind is requested.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Guarded by the same lock that executeBindings() uses to read and clear the flags, so a
        // check never sees a half-done reset.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. Both masks in executeBindings() include it, so both texts
            // are rewritten.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // The flags are copied and zeroed under the lock. A change marked after this point is kept
        // for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = super.headerText;
        String str2 = super.footerText;
        // Mask 6 is bits 2 and 4: a footer change or a full rebind. For example, flags 4 give 4 &
        // 6 = 4, so the footer is written.
        long j2 = j & 6;
        // Mask 5 is bits 1 and 4: a header change or a full rebind. For example, flags 2 give 2 &
        // 5 = 0, so the header is skipped.
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.headerText, str);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.footerText, str2);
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
