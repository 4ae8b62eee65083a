/*
 * Abstract binding for R.layout.item_articles that exposes a card, its content layout, an image
 * and a title as public final fields. inflate with three arguments supplies the default component
 * to the four-argument form, which inflates the layout through ViewDataBinding.inflateInternal;
 * the constructor only stores the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemArticlesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ShapeableImageView articleImage;

  @NonNull
  public final MaterialTextView articleTitle;

  /**
   * Views are stored unchanged and without null checks; setting the image or the title text is
   * left to the caller.
   */
  protected ItemArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout cardContent, ShapeableImageView articleImage,
      MaterialTextView articleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardContent = cardContent;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemArticlesBinding at this return, so the layout id must be one whose
    // binding is this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_articles, root, attachToRoot, component);
  }
}
