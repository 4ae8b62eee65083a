/*
 * Declares typed references to the views of the layout_support layout, plus static methods that
 * inflate it through inflateInternal. A subclass fills the final fields once through the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SupportLayoutBinding extends ViewDataBinding {
  /**
   * This field is distinct from the getRoot() method inherited from ViewDataBinding; the
   * constructor sets it from its own argument, not from _root.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final MaterialButton button;

  public final MaterialTextView titleText;

  public final MaterialTextView descText;

  protected SupportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, MaterialButton button,
      MaterialTextView titleText, MaterialTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.button = button;
    this.titleText = titleText;
    this.descText = descText;
  }

  public static SupportLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SupportLayoutBinding>inflateInternal(inflater, R.layout.layout_support, root, attachToRoot, component);
  }
}
