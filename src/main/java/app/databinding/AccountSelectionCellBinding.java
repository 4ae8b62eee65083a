/*
 * Holds direct references to the views of the account selection cell so callers can set the icon
 * and the title, subtitle and detail texts without looking views up by id. A caller gets an
 * instance from inflate, which inflates R.layout.cell_account_selection through the data binding
 * library and returns the binding tied to the new view tree; the views are then reached through
 * the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class AccountSelectionCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDetail;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView accountSubtitle;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout emailHeaderLayout;

  /**
   * The parameters do not follow the field order: the ConstraintLayout comes first, then the icon,
   * then title, subtitle and detail. The three TextView parameters share a type, so swapping two
   * of them at the call site would still compile and would bind the wrong text view to each field.
   */
  protected AccountSelectionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emailHeaderLayout, ImageView accountIcon, TextView accountTitle,
      TextView accountSubtitle, TextView accountDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDetail = accountDetail;
    this.accountIcon = accountIcon;
    this.accountSubtitle = accountSubtitle;
    this.accountTitle = accountTitle;
    this.emailHeaderLayout = emailHeaderLayout;
  }

  @NonNull
  public static AccountSelectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSelectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.cell_account_selection, parent, attachToParent, component);
  }
}
