/*
 * Writes two texts and a visibility flag onto a pair of Material buttons inside a ConstraintLayout
 * root. setPrimaryText records its change as bit 0x1 in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears the bits under the object lock and writes only the views
 * whose bits are set. invalidateAll sets bit 0x8, which all three view-writing branches also test,
 * so the first pass after construction sets both texts and the secondary button's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class ButtonPairBinding extends ButtonPairBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ButtonPairBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 of the mapped array holds the root, and slots 1 and 2 hold the primary and secondary
    // buttons that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[1] != null ? (MaterialButton) bindings[1] : null
        , bindings[2] != null ? (MaterialButton) bindings[2] : null
        );
    // Clears the view tags left over from mapping once the views are held in fields.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void setPrimaryText(String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    // Property id 6 is the same id setVariable accepts, so observers and variable-based callers
    // refer to one property.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a setter that runs during this pass
      // sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Dirty bits: 0x1 primaryText, 0x2 showSecondary, 0x4 secondaryText, 0x8 full rebind.
    java.lang.String primaryText = this.primaryText;
    java.lang.Boolean showSecondary = this.showSecondary;
    java.lang.String secondaryText = this.secondaryText;
    int showSecondaryViewsGONE = 0;
    boolean showSecondarynull = false;
    java.lang.String secondaryTextnull = secondaryText;

    if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null showSecondary into false, so with no value set the secondary
            // button is GONE; Boolean.TRUE gives View.VISIBLE.
            showSecondarynull = ViewDataBinding.safeUnbox(showSecondary);
        if((dirtyFlags & 0xaL) != 0) {
            if(showSecondarynull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            showSecondaryViewsGONE = ((showSecondarynull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: after only setPrimaryText, dirtyFlags is 0x1, so this branch runs because 0x1 & 0x9
    // is non-zero, while the 0xc and 0xa branches are skipped and the secondary button is left
    // untouched.
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.primaryButton, primaryText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.secondaryButton, secondaryTextnull);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            this.secondaryButton.setVisibility(showSecondaryViewsGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the property ids the setters notify.
    boolean variableSet = true;
    if (6 == variableId) {
      setPrimaryText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
