/*
 * Binds the loading screen's views, including a linear progress indicator and a Lottie animation
 * view, as typed references with no variables. The public constructor maps five slots. The private
 * one passes them to the superclass in its parameter order, clears a tag, tags the root with this
 * binding and queues a pass. The dirty flag ties invalidateAll, hasPendingBindings and
 * executeBindings together under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class LoadingProgressBindingImpl extends LottieProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.linearProgressIndicator, 1);
    sViewsWithIds.put(R.id.imageViewLogo, 2);
    sViewsWithIds.put(R.id.lottieAnimationView, 3);
    sViewsWithIds.put(R.id.textViewProgress, 4);
  }

  public LoadingProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the four ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoadingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass, not the array: the indicator is slot 1 but goes
    // third.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[2]
      , (LinearProgressIndicator) bindings[1]
      , (LottieAnimationView) bindings[3]
      , (TextView) bindings[4]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written and read under the same lock, so a later pass sees this value
        // whichever thread runs it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
