/*
 * Exposes the views of the fragment_embargo_account layout: a container and an inner layout, five
 * text views, a button, start and end guidelines, and a LinearLayoutCompat list. Callers use the
 * three-argument inflate, which adds the default binding component and forwards to the
 * four-argument overload. There, ViewDataBinding.inflateInternal inflates the layout and
 * constructs the binding. The constructor stores each view once, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmbargoAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Guidelines are invisible positioning helpers inside a ConstraintLayout. Exposing them lets
   * code shift them at runtime, for example with setGuidelinePercent or setGuidelineBegin.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final MaterialTextView textFourth;

  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final MaterialTextView textFifth;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * The super call runs first with the component, root and local field count. The eleven views are
   * then assigned unchanged.
   */
  protected EmbargoAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialButton button, MaterialTextView textFirst,
      MaterialTextView textSecond, MaterialTextView textThird, Guideline guidelineStart,
      Guideline guidelineEnd, MaterialTextView textFourth, LinearLayoutCompat listLayout,
      MaterialTextView textFifth, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.textFourth = textFourth;
    this.listLayout = listLayout;
    this.textFifth = textFifth;
    this.layout = layout;
  }

  @NonNull
  public static EmbargoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root, and the binding for the layout
    // is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmbargoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here, R.layout.fragment_embargo_account, decides which XML the returned
    // binding reflects.
    return ViewDataBinding.<EmbargoAccountBinding>inflateInternal(inflater, R.layout.fragment_embargo_account, root, attachToRoot, component);
  }
}
