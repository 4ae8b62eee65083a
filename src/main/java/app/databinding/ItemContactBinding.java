/*
 * Exposes the card, layout, image and name views of a contact item and offers static factories
 * that inflate the item_contact layout. Both inflate methods end in the same call, which inflates
 * the layout and returns its binding. The three-argument form fills in the default binding
 * component, so callers that don't pass one share the app-wide default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemContactBinding extends ViewDataBinding {
  public final MaterialCardView contactCard;

  public final ConstraintLayout contactLayout;

  public final ShapeableImageView contactImage;

  public final MaterialTextView contactName;

  /**
   * Subclasses pass the views in this order, and they are kept in final fields for the binding's
   * lifetime.
   */
  protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView contactCard, ConstraintLayout contactLayout,
      ShapeableImageView contactImage, MaterialTextView contactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCard = contactCard;
    this.contactLayout = contactLayout;
    this.contactImage = contactImage;
    this.contactName = contactName;
  }

  /**
   * Delegates to the four-argument form with the default component from DataBindingUtil.
   */
  public static ItemContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_contact into root. As with LayoutInflater, attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
  }
}
