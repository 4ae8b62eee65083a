/*
 * Holds the views of a dialog layout, two MaterialButtons and three MaterialTextViews, as final
 * fields. A subclass passes them to the protected constructor, which initialises ViewDataBinding
 * with the component, root and local field count and then stores each view once. There is no
 * inflate method here, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView footerText;

  protected TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialTextView titleText, MaterialTextView messageText,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }
}
