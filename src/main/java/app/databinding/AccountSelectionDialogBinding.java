/*
 * Holds typed references to the views of the dialog_account_selection layout, so callers reach
 * them without findViewById. Callers use the three-argument inflate. It adds the default binding
 * component and forwards to the four-argument overload, where ViewDataBinding.inflateInternal
 * inflates the layout and builds the binding. Every field is final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class AccountSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final Guideline guideline;

  /**
   * Java requires the super call first, so the component, root and observable field count reach
   * ViewDataBinding before any view is stored. Each view argument is then kept exactly as passed.
   */
  protected AccountSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout, RecyclerView recyclerView,
      TextView title, MaterialButton buttonFirst, MaterialButton buttonSecond, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.guideline = guideline;
  }

  /**
   * With attachToRoot false the view comes back unattached, and root only supplies layout
   * parameters. A null root is allowed.
   */
  @NonNull
  public static AccountSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers that need a specific DataBindingComponent, rather than the default one, pass it here.
   */
  @Deprecated
  @NonNull
  public static AccountSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountSelectionDialogBinding>inflateInternal(inflater, R.layout.dialog_account_selection, root, attachToRoot, component);
  }
}
