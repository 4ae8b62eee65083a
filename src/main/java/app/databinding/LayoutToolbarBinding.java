/*
 * Holds the toolbar layout's back and close buttons, its title and its description views. bind
 * looks up each view by id under an already-inflated root and passes them to the private
 * constructor. No inflate method is offered here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * View binding of layout_toolbar: back and close buttons, a title and a description line.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  private final View rootView;

  public final ImageView backButton;

  public final TextView titleView;

  public final ImageView closeButton;

  public final TextView descriptionView;

  private LayoutToolbarBinding(View rootView, ImageView backButton, TextView titleView,
      ImageView closeButton, TextView descriptionView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The lookup results are passed unchecked, so an absent id leaves that field null instead of
    // throwing. The arguments follow the constructor's order: back, title, close, description.
    return new LayoutToolbarBinding(rootView, rootView.findViewById(R.id.backButton),
        rootView.findViewById(R.id.titleView), rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.descriptionView));
  }
}
