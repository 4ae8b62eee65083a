/*
 * Abstract binding for the device assignment cell layout, holding an image and two text lines.
 * Instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class DeviceAssignChildBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  protected DeviceAssignChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView subtitleText, MaterialTextView titleText) {
    // The fields are final, so each view reference is fixed once the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static DeviceAssignChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAssignChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With a parent and attachToParent false, the root gets the parent's layout parameters but is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cell_device_assign_child, parent, attachToParent, component);
  }
}
