/*
 * Declares a row made of a divider and three text views, plus three text values and an icon flag
 * whose abstract setters a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class StatusItemBinding extends ViewDataBinding {
  public final View dividerView;

  public final MaterialTextView primaryTextView;

  public final MaterialTextView secondaryTextView;

  public final MaterialTextView tertiaryTextView;

  protected String primaryText;

  protected String secondaryText;

  protected String tertiaryText;

  /**
   * Boxed, so it can be null before any value is set.
   */
  protected Boolean iconVisible;

  /**
   * Stores only the views; the value fields remain null until set.
   */
  protected StatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView,
      MaterialTextView primaryTextView, MaterialTextView secondaryTextView,
      MaterialTextView tertiaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tertiaryTextView = tertiaryTextView;
  }

  /**
   * What each setter does to the views is defined by the concrete subclass.
   */
  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setTertiaryText(String tertiaryText);

  public abstract void setIconVisible(Boolean iconVisible);
}
