/*
 * Gives typed access to the views of R.layout.fragment_feedback: a ConstraintLayout container, a
 * nested ToolbarBinding, a scroll view holding a form LinearLayout, a WebView and a button.
 * inflate supplies the default component to inflateWithComponent. That method inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type. The subclass that comes back
 * sets each field once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout container;

  /**
   * A ToolbarBinding object, not a view, so the header's own views are reached through it rather
   * than through this binding.
   */
  public final ToolbarBinding headerLayout;

  public final LinearLayout formLayout;

  public final NestedScrollView scrollView;

  public final WebView webView;

  /**
   * Stores the six arguments in their fields after ViewDataBinding has taken the component, root
   * and local field count.
   */
  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, ToolbarBinding headerLayout,
      LinearLayout formLayout, NestedScrollView scrollView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.headerLayout = headerLayout;
    this.formLayout = formLayout;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  /**
   * The default component may be null. attachToRoot true adds the view to root.
   */
  public static FeedbackFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes inflateInternal builds this binding type for R.layout.fragment_feedback.
   */
  @Deprecated
  public static FeedbackFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FeedbackFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_feedback, root, attachToRoot, component);
  }
}
