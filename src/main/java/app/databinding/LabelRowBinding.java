/*
 * Keeps references to a row with a left icon, a right icon and a MaterialTextView inside a
 * ConstraintLayout. Instances come only from subclasses through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class LabelRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * leftIcon and rightIcon share a type, so passing them in reverse order would compile and bind
   * each icon to the other's field.
   */
  protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textView = textView;
    this.rootLayout = rootLayout;
  }
}
