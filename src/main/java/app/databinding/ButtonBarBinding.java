/*
 * Keeps final references to two buttons and three text views. The class is abstract and has no
 * inflate method, so a concrete subclass builds it through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonFirst, MaterialButton buttonSecond, MaterialTextView textFirst,
      MaterialTextView textSecond, MaterialTextView textThird) {
    // The root and local field count go to ViewDataBinding before the five views are stored, as
    // Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
