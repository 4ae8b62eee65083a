/*
 * Abstract binding for R.layout.layout_vacation_card that exposes two buttons, the card's
 * ConstraintLayout, an icon, a title and a subtitle as public final fields. inflate supplies the
 * default component and inflates through ViewDataBinding.inflateInternal; the protected
 * constructor only stores the views passed by the concrete binding.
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

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class VacationCardBinding extends ViewDataBinding {
  /**
   * No click handling is bound here, so listeners for primaryButton and secondaryButton must be
   * attached by the caller.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  protected VacationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout cardLayout,
      ImageView cardIcon, TextView cardTitle, TextView cardSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardLayout = cardLayout;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static VacationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VacationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which views the returned binding holds, and the result is cast
    // to VacationCardBinding at this return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_vacation_card, root, attachToRoot, component);
  }
}
