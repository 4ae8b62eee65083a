/*
 * Binds the main activity layout's views to MainActivityBinding. mapBindings fills a 17-slot
 * array, with the ConstraintLayout root at slot 0 and the ids in viewIds at slots 1 to 16. The
 * private constructor casts each slot into the superclass. dirtyFlags is the only state a rebind
 * touches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class MainBinding extends MainActivityBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final ConstraintLayout rootLayout2;
  private long dirtyFlags = -1L;

  static {
    // With no included layouts, every slot comes from the root or from viewIds.
    includes = null;
    // These indices must match the casts in the private constructor. The highest, 16, sets the
    // slot count of 17 passed below.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.headerView, 1);
    viewIds.put(R.id.constraintLayoutAccountInfo, 2);
    viewIds.put(R.id.imageViewAccount, 3);
    viewIds.put(R.id.textViewDefaultAccountFirstName, 4);
    viewIds.put(R.id.imageViewLogo, 5);
    viewIds.put(R.id.linearLayoutShop, 6);
    viewIds.put(R.id.imageView_shop, 7);
    viewIds.put(R.id.textView_shop, 8);
    viewIds.put(R.id.linearLayout_alerts, 9);
    viewIds.put(R.id.imageView_alerts, 10);
    viewIds.put(R.id.imageView_NotificationBadge, 11);
    viewIds.put(R.id.textView_alert, 12);
    viewIds.put(R.id.nav_host_fragment_content_main, 13);
    viewIds.put(R.id.linearProgressIndicator, 14);
    viewIds.put(R.id.viewShadow, 15);
    viewIds.put(R.id.bottomNavigation, 16);
  }

  public MainBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
  }

  private MainBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Each cast must match the class of the view actually found at that slot, or a
    // ClassCastException is thrown. An id absent from the layout leaves its slot null.
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[16],
        (LinearLayout) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[3],
        (ImageView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[11],
        (ImageView) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[6],
        (LinearProgressIndicator) bindings[14], (FragmentContainerView) bindings[13],
        (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[8], (View) bindings[15]);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // This replaces the initial -1 with 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the lock keeps an invalidateAll that arrives during the pass from being
      // lost.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
