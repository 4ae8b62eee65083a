/*
 * Abstract binding for the device details layout: it holds a form view, the root coordinator and
 * two child bindings for included layouts. Its static inflate methods inflate
 * fragment_device_details and return the result as this type. The three-argument form supplies the
 * default component and forwards to the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * The field named parent is the root CoordinatorLayout; it is unrelated to the ViewGroup parameter
 * of inflate, which shadows it there.
 */
public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {

  @NonNull
  public final DeviceInformationBinding deviceInformation;

  @NonNull
  public final LinearLayout formView;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ToolbarStatusBinding toolbarStatus;

  /**
   * deviceInformation and toolbarStatus are nested bindings for included layouts, not plain views.
   */
  protected FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeviceInformationBinding deviceInformation, LinearLayout formView,
      ToolbarStatusBinding toolbarStatus, CoordinatorLayout parent) {
    // The field count goes to ViewDataBinding, and the four views and bindings are stored as
    // given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInformation = deviceInformation;
    this.formView = formView;
    this.toolbarStatus = toolbarStatus;
    this.parent = parent;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent, as with LayoutInflater.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using the global default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through untouched and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout passed must be fragment_device_details so the result can be cast to this type.
    return inflateInternal(inflater, R.layout.fragment_device_details, parent, attachToParent, component);
  }
}
