/*
 * Binds the loading block's title and message text views and exposes the root ConstraintLayout
 * both through getRoot and as loadingContainer. inflate inflates layout_loading detached, adds it
 * to parent when asked, and calls bind. bind looks up the message and then the title, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binds the loading block included by the self-install interstitial: a title and a message.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView loadingTitle;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingMessage,
      @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    // loadingContainer is the root view itself, so both fields point at one object and need no
    // lookup.
    this.loadingContainer = rootView;
    this.loadingMessage = loadingMessage;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception reports the one that failed. For example,
    // a missing title yields R.id.loadingTitle's name.
    int id;
    missingId: {
      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, loadingMessage, loadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
