/*
 * Binds the heading layout's back, close and help image views, failing at once if any of them is
 * absent. inflate inflates include_heading detached, adds it to parent when asked, and calls bind.
 * bind checks the three ids in turn and then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binds the self-install heading included at the top of those screens: back, close and help buttons.
 */
public final class IncludeHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView helpButton;

  private IncludeHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull ImageView helpButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the heading root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadingBinding bind(@NonNull View rootView) {
    // id holds the resource id currently being checked, so after a break the error names exactly
    // the view that was absent.
    int id;
    // The labelled block lets any failed lookup jump past the constructor straight to the error
    // path. The block itself ends in a return, so control reaches the lines after it only through
    // a break.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches only below rootView. If, say, closeButton is null, id is still
      // R.id.closeButton when the break happens.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IncludeHeadingBinding((ConstraintLayout) rootView, backButton, closeButton, helpButton);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
