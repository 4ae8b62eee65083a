/*
 * Holds final references to the views of a header-and-message layout: a close button, two linear
 * layouts and five text views. A subclass locates these views and hands them to the constructor.
 * The class stores them once and leaves binding state to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderActionsBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView headerTitle;

  public final TextView headerSubtitle;

  public final TextView messageText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored as given, with
   * no null check.
   */
  protected HeaderActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout headerLayout, LinearLayout contentLayout,
      TextView headerTitle, TextView headerSubtitle, TextView messageText, TextView detailText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.messageText = messageText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
