/*
 * Gives typed access to R.layout.bottom_dialog_prelogin_account_selection: two constraint layouts,
 * a close ImageView, a RecyclerView and a title TextView, fixed at construction. inflate creates
 * an instance from the layout, and the caller supplies the list adapter and the close click
 * handling.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class PreloginAccountSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final ConstraintLayout listRoot;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView titleText;

  /**
   * The two ConstraintLayout parameters come first and share a type, so their order decides which
   * one becomes headerRoot.
   */
  protected PreloginAccountSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerRoot, ConstraintLayout listRoot,
      ImageView closeIcon, RecyclerView accountList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRoot = headerRoot;
    this.listRoot = listRoot;
    this.closeIcon = closeIcon;
    this.accountList = accountList;
    this.titleText = titleText;
  }

  @NonNull
  public static PreloginAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreloginAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException unless the mapper's binding for this layout id is a
    // PreloginAccountSelectionBinding.
    return (PreloginAccountSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_dialog_prelogin_account_selection, root, attachToRoot, component);
  }
}
