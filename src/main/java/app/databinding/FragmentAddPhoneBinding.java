/*
 * Base binding for the fragment_add_phone layout, exposing its buttons, list, scroll view, texts
 * and an optional included toolbar as final fields. It also carries one nullable Boolean variable
 * that subclasses set through setEnabledState. The static inflate methods return the binding
 * produced by ViewDataBinding.inflateInternal, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAddPhoneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  /**
   * Nullable included toolbar binding; guard each use before reading its views.
   */
  @Nullable
  public final ToolbarBinding headerSection;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RecyclerView phoneList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  /**
   * The constructor does not set it, so it stays null until assigned; for any code reading it,
   * null is a third state beside true and false.
   */
  protected Boolean enabledState;

  protected FragmentAddPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, ConstraintLayout rootLayout, View divider,
      @Nullable ToolbarBinding headerSection, LinearLayout formContainer,
      MaterialButton cancelButton, RecyclerView phoneList, NestedScrollView scrollView,
      TextView emptyText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.headerSection = headerSection;
    this.formContainer = formContainer;
    this.cancelButton = cancelButton;
    this.phoneList = phoneList;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.hintText = hintText;
  }

  /**
   * Abstract: the implementing subclass decides how a new value reaches the views, and null is
   * accepted.
   */
  public abstract void setEnabledState(@Nullable Boolean enabledState);

  @NonNull
  public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflate passes DataBindingUtil's default component here; the cast needs the layout's binding
    // to extend this class.
    return (FragmentAddPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_phone, root, attachToRoot, bindingComponent);
  }
}
