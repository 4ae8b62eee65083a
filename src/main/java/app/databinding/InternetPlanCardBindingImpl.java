/*
 * Holds the views of a current internet plan card: a card with a row layout, text views for
 * service, plan, speed and upgrade notes, and a dots menu image. It has no variables, expressions
 * or included layouts. The constructor locates the views, hands them to the superclass, tags the
 * root and calls invalidateAll. After that, executeBindings only clears the dirty flag, because
 * there is nothing to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class InternetPlanCardBindingImpl extends InternetLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Maps each view id to its binding slot; slot 0 is the root and is not listed here, which
    // makes ten slots with the nine ids.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.constraintlayout_currentPlan, 1);
    viewsWithIds.put(R.id.textView_ServiceInternet, 2);
    viewsWithIds.put(R.id.card_InternetData, 3);
    viewsWithIds.put(R.id.card_InternetData_row, 4);
    viewsWithIds.put(R.id.textView_CurrentPlan, 5);
    viewsWithIds.put(R.id.textViewUpgradeAvailable, 6);
    viewsWithIds.put(R.id.textView_InternetSpeed, 7);
    viewsWithIds.put(R.id.textViewSpeedQuailify, 8);
    viewsWithIds.put(R.id.imageViewDotsMenu, 9);
  }

  /**
   * All bits start set, so the binding reports pending work until the constructor's invalidateAll
   * sets it to 1.
   */
  private long dirtyFlags = -1L;
  public InternetPlanCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree from root and fills a ten-element array by slot number; ids
    // missing from the layout leave their slots null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private InternetPlanCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[9]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    // Clears the tag that mapBindings used to find this view, leaving the tag free for other use.
    this.subtitleView.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can later find it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, binding amounts to marking the flags clean, which makes
    // hasPendingBindings return false afterwards.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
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
