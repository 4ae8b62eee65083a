/*
 * Gives typed access to the views of R.layout.fragment_home: two Guidelines and a RecyclerView.
 * inflate passes the default binding component to inflateWithComponent. That method inflates
 * through ViewDataBinding.inflateInternal and casts the result to this abstract type, whose
 * subclass fills the fields once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final RecyclerView recyclerView;

  /**
   * guidelineStart and guidelineEnd share a type, so their argument order alone decides which
   * field gets which Guideline.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.recyclerView = recyclerView;
  }

  /**
   * getDefaultComponent returns null unless a default was set. Pass attachToRoot false when root
   * is null.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if inflateInternal returns this binding type for R.layout.fragment_home.
   */
  @Deprecated
  public static HomeFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home, root, attachToRoot, component);
  }
}
