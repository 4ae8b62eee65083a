/*
 * Keeps final references to a card view, two ConstraintLayouts, two texts, two buttons and a
 * header typed SingleTextBinding2. The class is abstract and declares no inflate, so a concrete
 * subclass supplies every reference through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SingleTextBinding2 header;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, SingleTextBinding2 header, MaterialButton buttonFirst,
      MaterialButton buttonSecond, MaterialCardView cardView, ConstraintLayout layout,
      TextView textFirst, TextView textSecond) {
    // The base-class call must come first. The NonNull annotations state what subclasses must
    // pass, and the constructor itself checks none of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.cardView = cardView;
    this.layout = layout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
