/*
 * Binds a dialog layout made of a header, a description block and a button area, with no data
 * expressions. The public constructor asks mapBindings for ten slots and passes them to the
 * private one. That constructor casts the slots to widget types for the parent, keeps the root,
 * and requests the first pass. mDirtyFlags then tracks whether a pass is pending: invalidateAll
 * sets it to 1 and executeBindings clears it, both under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class BrightSpeedDescriptionBinding extends DialogDayOnePlusBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Nine ids fill slots 1 to 9. mapBindings is asked for 10 slots because slot 0 holds the root
   * ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintLayoutHeader, 1);
    sViewsWithIds.put(R.id.textViewTitle, 2);
    sViewsWithIds.put(R.id.imageViewBrightSpeed, 3);
    sViewsWithIds.put(R.id.constraintLayoutDescription, 4);
    sViewsWithIds.put(R.id.textViewDescriptionTitle, 5);
    sViewsWithIds.put(R.id.textViewDescription, 6);
    sViewsWithIds.put(R.id.textViewLearnMore, 7);
    sViewsWithIds.put(R.id.linearLayoutOKButton, 8);
    sViewsWithIds.put(R.id.buttonGoToBrightSpeedApp, 9);
  }
  /**
   * Every bit starts set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public BrightSpeedDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BrightSpeedDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the parent's parameters, not the slots: the button from slot 9 comes
    // first, then the layouts from slots 4 and 1, and the title text from slot 2 comes last.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[9]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[8]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root so it could be found during mapping.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the binding can be found from the view later.
    setRootTag(root);
    // Called after every field is assigned, so the first pass never sees an unset view.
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
    // The layout declares no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
