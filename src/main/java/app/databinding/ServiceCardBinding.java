/*
 * Declares view fields and bindable properties for a service card, with abstract setters left to a
 * concrete subclass. The protected fields back those setters, and the views are set once by the
 * protected constructor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ServiceCardBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView iconView;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  /**
   * The Boolean properties are boxed, so besides true and false they can hold null.
   */
  protected String title;

  protected String subtitle;

  protected Boolean showIcon;

  protected Boolean selected;

  protected String description;

  protected Drawable icon;

  protected ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView iconView, MaterialTextView titleView,
      MaterialTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Abstract, so what each setter does with its value is decided entirely by the concrete
   * subclass.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setShowIcon(Boolean showIcon);

  public abstract void setDescription(String description);

  public abstract void setIcon(Drawable icon);
}
