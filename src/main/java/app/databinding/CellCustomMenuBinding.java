/*
 * Binds the cell_custom_menu layout, exposing its root ConstraintLayout, icon ImageView and label
 * TextView, and provides inflate entry points that route through ViewDataBinding.inflateInternal
 * with that layout id.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;

public abstract class CellCustomMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuLabel;

  protected CellCustomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView menuIcon, TextView menuLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
  }

  @NonNull
  public static CellCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; pass a specific one through inflateWithComponent
    // instead when it matters.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellCustomMenuBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null, in which case nothing is attached and no parent layout params are applied;
    // the cast fails if the layout yields a different binding type.
    return (CellCustomMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_custom_menu, root, attachToRoot, bindingComponent);
  }
}
