/*
 * Holds typed references to the views of the item_alternate_tn layout, so callers need no view
 * lookups. The views are a text input with its layout, a dropdown with its layout, two images, a
 * button and the root ConstraintLayout. A subclass hands the views in through the protected
 * constructor. The static inflate methods are the entry point: they inflate the layout through the
 * data binding runtime and return the binding built for the new view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AlternateTnItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout dropdownLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AutoCompleteTextView dropdown;

  protected AlternateTnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, ImageView icon, ImageView clearIcon, TextInputLayout inputLayout,
      TextInputLayout dropdownLayoutView, ConstraintLayout root, MaterialButton button,
      AutoCompleteTextView dropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.icon = icon;
    this.clearIcon = clearIcon;
    this.inputLayout = inputLayout;
    this.dropdownLayout = dropdownLayoutView;
    this.root = root;
    this.button = button;
    this.dropdown = dropdown;
  }

  @NonNull
  public static AlternateTnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, so callers that never set one can use the
    // three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlternateTnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added under root. When it is false, root only
    // supplies layout parameters. A null root gives a detached view tree.
    return inflateInternal(inflater, R.layout.item_alternate_tn, root, attachToRoot, component);
  }
}
