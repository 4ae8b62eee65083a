/*
 * Abstract data-binding base for a layout with two labels, holding two text variables, to be
 * filled by the subclasses' setters, alongside the two label views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
  /**
   * Null until a setter assigns it.
   */
  protected String primaryText;

  protected String secondaryText;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}
