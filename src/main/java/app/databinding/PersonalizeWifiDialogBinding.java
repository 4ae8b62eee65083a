/*
 * Binds a dialog with a title, a scrollable description area, a tip icon, two TextIconViews and
 * two MaterialTextView actions. Two included layouts are bound as child bindings. The constructor
 * maps seventeen slots, passes them to AccountDetailsBinding, and registers both child bindings as
 * contained bindings. The three binding methods fan out to those children: an execute pass runs
 * them, a pending check asks them, and invalidateAll invalidates them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.utils.TextIconView;
import com.google.android.material.textview.MaterialTextView;

public class PersonalizeWifiDialogBinding extends AccountDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // 17 is the slot count shared by the view table and the included layouts.
    includes = new ViewDataBinding.IncludedLayouts(17);
    // Whatever the personalize_wifi_error_layout include inside the view at slot 1 contains is
    // bound and stored at slot 3.
    includes.setIncludes(1, new String[] {"personalize_wifi_error_layout"}, new int[] {3}, new int[] {R.layout.personalize_wifi_error_layout});
    // In the same way, the include inside slot 2 is bound and stored at slot 4.
    includes.setIncludes(2, new String[] {"secure_wifi_manual_connect_dialog_view"}, new int[] {4}, new int[] {R.layout.secure_wifi_manual_connect_dialog_view});
    // The id'd views take slots 5 to 16. Slots 0 to 4 hold the root, the two include parents and
    // the two included bindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appCompatTextView_title, 5);
    viewsWithIds.put(R.id.constraint_layout_parent, 6);
    viewsWithIds.put(R.id.scrollview_desc, 7);
    viewsWithIds.put(R.id.linear_layout_child, 8);
    viewsWithIds.put(R.id.textView_description, 9);
    viewsWithIds.put(R.id.textView_description2, 10);
    viewsWithIds.put(R.id.fixed_wireless_tip_icon, 11);
    viewsWithIds.put(R.id.textView_QrCode, 12);
    viewsWithIds.put(R.id.textIconView_chatView, 13);
    viewsWithIds.put(R.id.textIconView_contactUs, 14);
    viewsWithIds.put(R.id.appCompatTextView_negative, 15);
    viewsWithIds.put(R.id.appCompatTextView_positive, 16);
  }

  private long dirtyFlags = -1L;

  public PersonalizeWifiDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The same 17 used for includes, so the two tables cover one array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }

  private PersonalizeWifiDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes slots in its own argument order. The included bindings in slots 3 and 4
    // arrive as NavigationHeaderBinding and HeaderActionsBinding, and the two include parents in
    // slots 1 and 2 arrive as LinearLayouts. The 2 passed ahead of the views is the local field
    // count.
    super(bindingComponent, root, 2, (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[16]
        , (AppCompatTextView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[11]
        , (NavigationHeaderBinding) bindings[3]
        , (HeaderActionsBinding) bindings[4]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ScrollView) bindings[7]
        , (TextIconView) bindings[13]
        , (TextIconView) bindings[14]
        , (MaterialTextView) bindings[9]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[12]
        );
    // Clears the mapping tags of the tagged views that have no id of their own.
    this.headerLayout.setTag(null);
    // Links each included binding to this one as its parent. This must happen before invalidateAll
    // below, which reaches into both.
    setContainedBinding(this.addressSection);
    setContainedBinding(this.phoneSection);
    this.sectionTwo.setTag(null);
    this.sectionThree.setTag(null);
    setRootTag(root);
    // Runs last, once both child bindings are registered, so they are invalidated along with this
    // binding.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            // Own flags are cleared under the lock. The children are then run outside it, so their
            // bindings are applied in the same pass.
            this.dirtyFlags = 0;
    }
    // The header section is run before the phone section on every pass.
    ViewDataBinding.executeBindingsOn(this.addressSection);
    ViewDataBinding.executeBindingsOn(this.phoneSection);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    // Reached only when this binding is clean. It returns true as soon as either child still has
    // work.
    if (addressSection.hasPendingBindings()) {
            return true;
    }
    if (phoneSection.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Sets only bit 0x4 as the full-invalidation bit. An execute pass clears every bit
            // anyway.
            this.dirtyFlags = 0x4L;
    }
    // Invalidates both children before requesting a rebind, so the coming pass finds them dirty
    // too.
    addressSection.invalidateAll();
    phoneSection.invalidateAll();
    requestRebind();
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
