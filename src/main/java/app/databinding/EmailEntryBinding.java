/*
 * Binds a screen that has a collapsing app bar, a title and subtitle, an email input field and a
 * submit button, with no data expressions. The public constructor maps the inflated tree into
 * twelve slots. The private constructor casts those slots into the parent's parameter order, keeps
 * the root, and schedules a pass. mDirtyFlags holds the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EmailEntryBinding extends FragmentRetrieveAccountNumberBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Eleven ids fill slots 1 to 11, so the count of 12 passed to mapBindings leaves slot 0 for the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.textViewTitle, 3);
    sViewsWithIds.put(R.id.textViewSubTitle, 4);
    sViewsWithIds.put(R.id.textViewFirstButtonWithBorder, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.menuOption, 7);
    sViewsWithIds.put(R.id.emailInputLayout, 8);
    sViewsWithIds.put(R.id.editTextEmail, 9);
    sViewsWithIds.put(R.id.linearLayoutNextButton, 10);
    sViewsWithIds.put(R.id.submitButton, 11);
  }
  /**
   * Starts at all bits set, so a pass is pending from construction onward.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public EmailEntryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EmailEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order differs from slot order. For example, editTextEmail from slot 9 comes before
    // emailInputLayout from slot 8, and the toolbar from slot 6 is the last argument.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (TextInputEditText) bindings[9]
        , (TextInputLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[7]
        , (MaterialButton) bindings[11]
        , (MaterialButton) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (Toolbar) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the marker tag on the root left over from mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the binding can be found from the view.
    setRootTag(root);
    // Requested last, once every field is set.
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
        // Any nonzero value counts as pending. The value 1 is enough because there are no
        // variables to track separately.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
