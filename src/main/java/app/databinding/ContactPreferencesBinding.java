/*
 * Binds the contact-preferences layout's views to the typed fields of FormPagerBinding. The public
 * constructor fills a 25-slot array from the view tree, and the private constructor casts each
 * slot into the superclass. The app bar is an included layout, and its binding is nested here.
 * Because of that, invalidation, pending checks and rebind passes all reach both this object and
 * that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ContactPreferencesBinding extends FormPagerBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final ConstraintLayout rootLayout;
  private final CoordinatorLayout coordinatorLayout;
  private long dirtyFlags = -1L;

  static {
    // The size 25 matches the slot count given to mapBindings. Slot 1, the coordinator layout,
    // holds an app_bar_layout include, and the binding for that include lands in slot 2.
    includes = new ViewDataBinding.IncludedLayouts(25);
    includes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2},
        new int[]{R.layout.app_bar_layout});
    // Each number is the array index the private constructor reads for that id. Renumbering one
    // here means changing the matching cast below.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.scrollViewNotificationPref, 3);
    viewIds.put(R.id.constraintLayoutRoot, 4);
    viewIds.put(R.id.radioGroup, 5);
    viewIds.put(R.id.paperlessRadioButton, 6);
    viewIds.put(R.id.textViewPaperlessDescription, 7);
    viewIds.put(R.id.emailCancel, 8);
    viewIds.put(R.id.imageViewIconEmailEdit, 9);
    viewIds.put(R.id.layout_EnterEmail, 10);
    viewIds.put(R.id.inputLayoutEmail, 11);
    viewIds.put(R.id.editTextEmail, 12);
    viewIds.put(R.id.inputLayoutReEnterEmail, 13);
    viewIds.put(R.id.editTextReEnterEmail, 14);
    viewIds.put(R.id.paperRadioButton, 15);
    viewIds.put(R.id.textViewPaperDescription, 16);
    viewIds.put(R.id.paperCancel, 17);
    viewIds.put(R.id.imageViewIconAddressEdit, 18);
    viewIds.put(R.id.linearLayoutENSMailingAddress, 19);
    viewIds.put(R.id.tabLayoutMailingAddressENS, 20);
    viewIds.put(R.id.viewPagerMailingAddressENS, 21);
    viewIds.put(R.id.linearLayoutMailingCRIS, 22);
    viewIds.put(R.id.linearLayoutSaveButton, 23);
    viewIds.put(R.id.buttonSave, 24);
  }

  public ContactPreferencesBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewIds));
  }

  private ContactPreferencesBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast must match the real class of the view at that slot, or a ClassCastException is
    // thrown. A slot whose id the layout lacks stays null.
    super(bindingComponent, root, 1, (MaterialButton) bindings[24],
        (ConstraintLayout) bindings[4], (TextInputEditText) bindings[12],
        (TextInputEditText) bindings[14], (MaterialButton) bindings[8],
        (ImageView) bindings[18], (ImageView) bindings[9], (ToolbarBinding) bindings[2],
        (TextInputLayout) bindings[11], (TextInputLayout) bindings[13],
        (LinearLayout) bindings[10], (LinearLayoutCompat) bindings[19],
        (LinearLayout) bindings[22], (LinearLayout) bindings[23], (MaterialButton) bindings[17],
        (MaterialRadioButton) bindings[15], (MaterialRadioButton) bindings[6],
        (RadioGroup) bindings[5], (NestedScrollView) bindings[3], (TabLayout) bindings[20],
        (TextView) bindings[16], (TextView) bindings[7], (ViewPager2) bindings[21]);
    // Registers the included app-bar binding as a child of this binding.
    setContainedBinding(this.infoSection);
    // Slots 0 and 1 are not in viewIds. Their tags are cleared once mapping has located them.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // dirtyFlags starts at -1, with every bit set. This call replaces it and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared under the lock before the work runs. An invalidateAll that arrives
      // during the pass therefore sets it again and is not lost.
      this.dirtyFlags = 0;
    }
    // No variables exist here, so the only work is the nested binding's own pending pass.
    executeBindingsOn(this.infoSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Right after invalidateAll, dirtyFlags is 2 and this returns true. After executeBindings it
      // is 0, and the answer falls to the nested binding.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (infoSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag set here is 0x2, but any nonzero value counts as pending. The nested binding is
      // invalidated too, before the pass is scheduled.
      dirtyFlags = 0x2L;
    }
    infoSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
