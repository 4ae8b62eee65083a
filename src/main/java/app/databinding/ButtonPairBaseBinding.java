/*
 * Holds the two footer button views and three nullable values kept for them; the constructor
 * stores the buttons in final fields and a concrete binding supplies the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Footer with a primary and a secondary button; the secondary one shows only when showSecondary is true.
 */
public abstract class ButtonPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  /**
   * May be null.
   */
  @Nullable
  protected String primaryText;

  @Nullable
  protected String secondaryText;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Nullable
  protected Boolean showSecondary;

  protected ButtonPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton primaryButton,
      com.google.android.material.button.MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Only the primary text has an abstract setter in this class.
   */
  public abstract void setPrimaryText(@Nullable String primaryText);
}
