/*
 * Binds the home dashboard layout's views to the typed fields of DashboardBinding. mapBindings
 * walks the inflated tree once into a 39-slot array: slot 0 is the NestedScrollView root, and
 * slots 1 to 38 are the ids listed in viewIds. The private constructor then casts each slot and
 * passes it to the superclass. No variables or observable fields exist. A rebind pass therefore
 * only clears dirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class HomeBinding extends DashboardBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final NestedScrollView rootView;
  private long dirtyFlags = -1L;

  static {
    // No layouts are included, so mapBindings creates no nested bindings.
    includes = null;
    // The count 39 given to mapBindings must stay one more than the highest index used here, which
    // is 38.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.guidelineStart, 1);
    viewIds.put(R.id.guidelineEnd, 2);
    viewIds.put(R.id.frame_home_alerts, 3);
    viewIds.put(R.id.viewPager2, 4);
    viewIds.put(R.id.tabLayout, 5);
    viewIds.put(R.id.constrainLayoutTitle, 6);
    viewIds.put(R.id.textViewTitle, 7);
    viewIds.put(R.id.textViewSubTitle, 8);
    viewIds.put(R.id.constrainLayoutDiagram, 9);
    viewIds.put(R.id.imageViewCloud, 10);
    viewIds.put(R.id.viewDividerCloud, 11);
    viewIds.put(R.id.imageCloudCheckMark, 12);
    viewIds.put(R.id.viewDividerCloudCheckBox, 13);
    viewIds.put(R.id.imageViewModem, 14);
    viewIds.put(R.id.viewDividerModem, 15);
    viewIds.put(R.id.imageModemCheckMark, 16);
    viewIds.put(R.id.viewDividerModemCheckBox, 17);
    viewIds.put(R.id.textViewDevices, 18);
    viewIds.put(R.id.customMenu, 19);
    viewIds.put(R.id.constrainLayoutBilling, 20);
    viewIds.put(R.id.imageViewWomen, 21);
    viewIds.put(R.id.textViewServiceBilling, 22);
    viewIds.put(R.id.textViewDollar, 23);
    viewIds.put(R.id.textViewDollarPrize, 24);
    viewIds.put(R.id.textViewTaxAndFees, 25);
    viewIds.put(R.id.textViewDueDate, 26);
    viewIds.put(R.id.textViewFirstButtonWithBorder, 27);
    viewIds.put(R.id.textViewViewSecondButtonWithOutBorder, 28);
    viewIds.put(R.id.constrainLayoutInternet, 29);
    viewIds.put(R.id.textViewServiceInternet, 30);
    viewIds.put(R.id.cardInternetData, 31);
    viewIds.put(R.id.textViewCurrentPlan, 32);
    viewIds.put(R.id.textViewInternetSpeed, 33);
    viewIds.put(R.id.imageViewDotsMenu, 34);
    viewIds.put(R.id.constrainLayoutSupport, 35);
    viewIds.put(R.id.textViewSupport, 36);
    viewIds.put(R.id.textViewHowCanWeHelpYou, 37);
    viewIds.put(R.id.textViewGoToSupportCenter, 38);
  }

  public HomeBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A constructor must call this(...) first, so the slot array is built inside the argument list
    // and handed to the private constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 39, includes, viewIds));
  }

  private HomeBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The arguments follow the superclass constructor's order, not slot order; for example, the
    // two guidelines arrive as slots 2 then 1. A cast that does not match the view's real class
    // throws ClassCastException. A slot whose id the layout lacks stays null.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[31],
        (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[9],
        (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[35],
        (ConstraintLayout) bindings[6], (CustomMenu) bindings[19], (LinearLayoutCompat) bindings[3],
        (Guideline) bindings[2], (Guideline) bindings[1], (ImageView) bindings[12],
        (ImageView) bindings[16], (ImageView) bindings[10], (ImageView) bindings[34],
        (ImageView) bindings[14], (ImageView) bindings[21], (TabLayout) bindings[5],
        (MaterialTextView) bindings[32], (MaterialTextView) bindings[18],
        (MaterialTextView) bindings[23], (MaterialTextView) bindings[24],
        (MaterialTextView) bindings[26], (MaterialButton) bindings[27],
        (MaterialButton) bindings[38], (MaterialTextView) bindings[37],
        (MaterialTextView) bindings[33], (MaterialTextView) bindings[22],
        (MaterialTextView) bindings[30], (MaterialTextView) bindings[8],
        (MaterialTextView) bindings[36], (MaterialTextView) bindings[25],
        (MaterialTextView) bindings[7], (MaterialButton) bindings[28], (View) bindings[11],
        (View) bindings[13], (View) bindings[15], (View) bindings[17], (ViewPager2) bindings[4]);
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // dirtyFlags starts at -1, with every bit set. This call sets it to 1 and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared under the same lock invalidateAll uses. A call racing with this pass
      // leaves the flag set for the next pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // With no nested bindings, this flag is the whole answer: 1 after invalidateAll, and 0 after
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // The pass is scheduled after the flag is set, so it sees work pending.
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
