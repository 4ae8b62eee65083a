/*
 * Binds a scan screen made of a scroll view with an included header, an instructions area and a
 * barcode scanner view, with no data expressions. The public constructor maps ten slots. The
 * private constructor casts nine of them for the parent, binds the included header when it is
 * present, clears tags, and requests a pass. mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class SelfHelpScanBinding extends FragmentBelreNiaScanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids start at slot 3 because slots 0 to 2 are taken by the root scroll view, the instructions
   * layout and the included header, which are read from the array directly.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintLayout_selfHelpIntroScan, 3);
    sViewsWithIds.put(R.id.textview_selfHelpScanTitle, 4);
    sViewsWithIds.put(R.id.textview_selfHelpScanDescription, 5);
    sViewsWithIds.put(R.id.textview_whatIsQrCode, 6);
    sViewsWithIds.put(R.id.textview_needHelpScan, 7);
    sViewsWithIds.put(R.id.relativeLayout_scanner, 8);
    sViewsWithIds.put(R.id.barcode_scanner, 9);
  }
  /**
   * Starts with all bits set, so a pass counts as pending right after construction.
   */
  private long mDirtyFlags = -1L;
  // views
  private final IncludeHeadingBinding mIncludedHeader;

  public SelfHelpScanBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SelfHelpScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the NestedScrollView, is passed fifth to match the parent's parameters, and slot 2
    // is left out here.
    super(bindingComponent, root, 0
        , (CompoundBarcodeView) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[8]
        , (NestedScrollView) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        );
    instructionsLayout.setTag(null);
    // the header is an included layout, bound only when it is present
    Object includedHeaderView = bindings[2];
    // A missing header view yields a null mIncludedHeader instead of a failed bind, so any later
    // use must allow for null.
    this.mIncludedHeader = includedHeaderView != null ? IncludeHeadingBinding.bind((View) includedHeaderView) : null;
    // Clears the root's marker tag only after the header is bound, so mapping is done by then.
    scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
