/*
 * Binds a row layout whose root is a ConstraintLayout holding a download icon, a print icon and a
 * title. Unlike the other bindings it implements ViewBinding: bind takes an already inflated view,
 * looks up each required child, and builds the binding only if all three are found; otherwise it
 * throws. getRoot hands back the root that was cast in bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final AppCompatImageView imageViewPrint;

  @NonNull
  public final TextView textViewTitle;

  private DownloadItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageDownload, @NonNull AppCompatImageView imageViewPrint,
      @NonNull TextView textViewTitle) {
    this.rootLayout = rootLayout;
    this.imageDownload = imageDownload;
    this.imageViewPrint = imageViewPrint;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that is
    // absent. For example, if imageDownload is found but imageViewPrint is not, textViewTitle is
    // never searched and the exception names the imageViewPrint resource.
    missingId: {
      id = R.id.imageDownload;
      AppCompatImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageViewPrint;
      AppCompatImageView imageViewPrint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrint == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when all three children exist.
      return new DownloadItemBinding((ConstraintLayout) rootView, imageDownload, imageViewPrint,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
