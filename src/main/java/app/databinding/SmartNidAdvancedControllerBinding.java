/*
 * Abstract binding for the cell_smartnid_advanced_controller layout, holding a root, a card, a
 * title, a subtitle and a button. Instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SmartNidAdvancedControllerBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialCardView card;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  protected SmartNidAdvancedControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, MaterialCardView card,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // The local field count goes to the base, which sizes its observable-listener storage by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static SmartNidAdvancedControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartNidAdvancedControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The result is cast to this type, so the layout must be the one that maps to this binding or
    // the cast fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_smartnid_advanced_controller, parent, attachToParent, component);
  }
}
