/*
 * Holds the views of a message dialog as final fields, so a caller reaches both text views and all
 * three buttons directly instead of looking each one up by id. A subclass finds the views and
 * passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog with a title, a message and up to three buttons.
 */
public abstract class MessageDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton button1;

  @NonNull
  public final com.google.android.material.button.MaterialButton button2;

  @NonNull
  public final com.google.android.material.button.MaterialButton button3;

  @NonNull
  public final android.widget.TextView textViewMessages;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * The first three arguments go unchanged to ViewDataBinding. The five views follow in the order
   * the fields are declared, and each is stored exactly once.
   */
  protected MessageDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton button1,
      com.google.android.material.button.MaterialButton button2,
      com.google.android.material.button.MaterialButton button3,
      android.widget.TextView textViewMessages,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.textViewMessages = textViewMessages;
    this.textViewTitle = textViewTitle;
  }
}
