/*
 * Gives typed access to the views of R.layout.fragment_acodprofile: app bar, collapsing toolbar,
 * toolbar, scroll view, text labels, dropdown, input layout, and save and cancel buttons. Callers
 * start at inflate, which passes the default binding component to inflateWithComponent. That
 * method lets ViewDataBinding.inflateInternal inflate the layout and build the binding, then casts
 * the result to this abstract type. The concrete subclass that comes back fills each public final
 * field once through the protected constructor, so the references stay fixed for the binding's
 * life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AcodProfileFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AutoCompleteTextView profileDropdown;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout container;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  public final MaterialTextView nameLabel;

  public final MaterialTextView emailLabel;

  public final TextInputLayout inputLayout;

  public final MaterialTextView phoneLabel;

  public final Toolbar toolbar;

  public final MaterialTextView addressLabel;

  public final MaterialTextView zipLabel;

  /**
   * Hands the binding component, root view and count of observable local fields to
   * ViewDataBinding, then stores each view in its field. Arguments must arrive in this exact
   * order: four MaterialTextView labels and two MaterialButtons share types, so a swapped pair
   * would still compile.
   */
  protected AcodProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AutoCompleteTextView profileDropdown, MaterialButton saveButton,
      MaterialButton cancelButton, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout container, LinearLayout contentLayout, NestedScrollView scrollView,
      MaterialTextView nameLabel, MaterialTextView emailLabel, TextInputLayout inputLayout,
      MaterialTextView phoneLabel, Toolbar toolbar, MaterialTextView addressLabel,
      MaterialTextView zipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.profileDropdown = profileDropdown;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.inputLayout = inputLayout;
    this.phoneLabel = phoneLabel;
    this.toolbar = toolbar;
    this.addressLabel = addressLabel;
    this.zipLabel = zipLabel;
  }

  /**
   * getDefaultComponent returns null unless the app has set a default component. With attachToRoot
   * true, the inflated view is added to root. With a null root, attachToRoot must be false, and
   * the view gets no layout params from a parent.
   */
  public static AcodProfileFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcodProfileFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AcodProfileFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_acodprofile, root, attachToRoot, component);
  }
}
