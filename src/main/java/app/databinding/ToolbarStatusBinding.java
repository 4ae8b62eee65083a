/*
 * Holds typed references to the views of a toolbar header whose root is an AppBarLayout, and
 * builds them from an already inflated view. bind() looks up each required child by ID in a fixed
 * order and stops at the first one it cannot find. It then turns that ID into a resource name for
 * the exception message. When every lookup succeeds, it passes the views to the private
 * constructor, which only stores them; getRoot() returns the same AppBarLayout that is also
 * exposed as appBarLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarStatusBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final AppBarLayout rootLayout;

  @NonNull
  public final MaterialButton accessButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView menuOption;

  @NonNull
  public final MaterialButton pausedPill;

  @NonNull
  public final ConstraintLayout strengthIconLayout;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView wifiStrengthIcon;

  /**
   * The constructor is private, so instances come only from bind(), after every required view has
   * been found.
   */
  private ToolbarStatusBinding(@NonNull AppBarLayout rootLayout,
      @NonNull MaterialButton accessButton, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView menuOption, @NonNull MaterialButton pausedPill,
      @NonNull ConstraintLayout strengthIconLayout, @NonNull MaterialTextView textView3,
      @NonNull MaterialTextView textView6, @NonNull Toolbar toolbar,
      @NonNull ImageView wifiStrengthIcon) {
    this.rootLayout = rootLayout;
    this.accessButton = accessButton;
    this.appBarLayout = appBarLayout;
    this.menuOption = menuOption;
    this.pausedPill = pausedPill;
    this.strengthIconLayout = strengthIconLayout;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.wifiStrengthIcon = wifiStrengthIcon;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarStatusBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so after a break it names the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // nesting.
    missingId: {
      id = R.id.accessButton;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      MaterialButton accessButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never null-checked here; a root of
      // another type throws ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.menuOption;
      TextView menuOption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.pausedPill;
      MaterialButton pausedPill = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pausedPill == null) {
        break missingId;
      }

      id = R.id.strengthIconLayout;
      ConstraintLayout strengthIconLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (strengthIconLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      MaterialTextView textView3 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      MaterialTextView textView6 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifiStrengthIcon;
      ImageView wifiStrengthIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wifiStrengthIcon == null) {
        break missingId;
      }

      // appBarLayout is passed twice: once as the root that getRoot() returns and once as the
      // public field.
      return new ToolbarStatusBinding(appBarLayout, accessButton, appBarLayout, menuOption,
          pausedPill, strengthIconLayout, textView3, textView6, toolbar, wifiStrengthIcon);
    }
    // Reached only through a break. For example, a missing toolbar leaves id at R.id.toolbar, and
    // that ID's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
