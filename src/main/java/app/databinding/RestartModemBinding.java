/*
 * Gives typed access to R.layout.fragment_restart_modem: a close button, two constraint layouts,
 * an included layout's binding, an options container, a scroll view and six text views. Each is
 * kept in a final field set by a subclass constructor, and inflate creates an instance from that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class RestartModemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout topRoot;

  @NonNull
  public final ConstraintLayout bottomRoot;

  /**
   * This is a nested binding object, not a View; its views come from its own fields.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final NestedScrollView bodyScroll;

  @NonNull
  public final TextView messageOne;

  @NonNull
  public final TextView messageTwo;

  @NonNull
  public final TextView messageThree;

  @NonNull
  public final TextView messageFour;

  @NonNull
  public final TextView messageFive;

  @NonNull
  public final TextView messageSix;

  /**
   * Fields take their arguments by position. The six TextView parameters share one type, so
   * passing them out of order compiles yet mislabels the message fields.
   */
  protected RestartModemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, ConstraintLayout topRoot, ConstraintLayout bottomRoot,
      ToolbarBinding includedToolbar, LinearLayout optionsContainer, NestedScrollView bodyScroll,
      TextView messageOne, TextView messageTwo, TextView messageThree, TextView messageFour,
      TextView messageFive, TextView messageSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.topRoot = topRoot;
    this.bottomRoot = bottomRoot;
    this.includedToolbar = includedToolbar;
    this.optionsContainer = optionsContainer;
    this.bodyScroll = bodyScroll;
    this.messageOne = messageOne;
    this.messageTwo = messageTwo;
    this.messageThree = messageThree;
    this.messageFour = messageFour;
    this.messageFive = messageFive;
    this.messageSix = messageSix;
  }

  @NonNull
  public static RestartModemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestartModemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_restart_modem and casts the mapper's binding for it; the cast throws
    // ClassCastException if that binding is not a RestartModemBinding.
    return (RestartModemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restart_modem, root, attachToRoot, component);
  }
}
