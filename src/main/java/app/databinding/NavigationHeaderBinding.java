/*
 * Abstract binding that holds the views of a navigation header: a close button, a content
 * LinearLayout, a ConstraintLayout root and five text views. The constructor passes the component,
 * root and local field count to ViewDataBinding and stores each view. Binding data to these views
 * is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationHeaderBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final LinearLayout contentLayout;

  public final TextView fifthText;

  public final TextView firstText;

  public final TextView fourthText;

  public final ConstraintLayout rootLayout;

  public final TextView secondText;

  public final TextView thirdText;

  protected NavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout contentLayout, ConstraintLayout rootLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    // The superclass must receive the root and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
