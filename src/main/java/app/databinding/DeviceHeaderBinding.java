/*
 * Exposes the views of one expandable device-group header as final fields: the header layout, the
 * expand arrow, the group icon, the title and the frequency text. A subclass locates the views and
 * passes them to the protected constructor, and screen code then reads or changes them directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Expandable header of a connected-device group: icon, title, frequency and the expand arrow.
 */
public abstract class DeviceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView expandIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView title;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView frequency;

  /**
   * The two AppCompatImageView arguments and the two MaterialTextView arguments share a type.
   * Swapping either pair in a subclass call would compile without error and quietly exchange which
   * view each field names.
   */
  protected DeviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.appcompat.widget.AppCompatImageView expandIcon,
      androidx.appcompat.widget.AppCompatImageView icon,
      com.google.android.material.textview.MaterialTextView title,
      com.google.android.material.textview.MaterialTextView frequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.expandIcon = expandIcon;
    this.icon = icon;
    this.title = title;
    this.frequency = frequency;
  }
}
