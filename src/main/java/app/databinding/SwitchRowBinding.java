/*
 * Holds the views of a switch row, a SwitchMaterial and two TextViews, as final fields set once by
 * a subclass through the protected constructor, which initialises ViewDataBinding with the
 * component, root and local field count before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial toggleSwitch, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
