/*
 * Abstract binding for the pre-login activity layout, holding its root, a linear progress
 * indicator and a fragment container. The inflate methods take no parent, so the root is created
 * on its own, ready to be set as an activity's content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class PreLoginActivityBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final LinearProgressIndicator progressIndicator;

  public final ConstraintLayout rootLayout;

  protected PreLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearProgressIndicator progressIndicator,
      FragmentContainerView fragmentContainer) {
    // The local field count goes to the base, which sizes its observable-listener storage by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.fragmentContainer = fragmentContainer;
  }

  public static PreLoginActivityBinding inflate(LayoutInflater inflater) {
    // Supplies the default component and delegates to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreLoginActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToParent false, the root gets no parent layout parameters and
    // is attached to nothing until a caller places it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_login, null, false, component);
  }
}
