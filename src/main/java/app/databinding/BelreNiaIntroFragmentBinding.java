/*
 * Gives typed access to the views of fragment_self_install_intro: a button, an image, and title,
 * subtitle and description texts, with a NestedScrollView among them. The footer is not a plain
 * view but the binding of an included layout. Instances come from the static inflate methods,
 * which inflate the layout and return the binding built for it. The protected constructor only
 * records what it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class BelreNiaIntroFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IncludeHeadingBinding footer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  /**
   * The footer argument is an IncludeHeadingBinding, so the included layout's own views are
   * reached through footer's fields, not through this class.
   */
  protected BelreNiaIntroFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ImageView image, IncludeHeadingBinding footer,
      NestedScrollView scrollView, TextView title, TextView subtitle, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.footer = footer;
    this.scrollView = scrollView;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @NonNull
  public static BelreNiaIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is the usual way to inflate this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelreNiaIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated tree is added to root follows attachToRoot. With false, root only
    // shapes the layout parameters.
    return inflateInternal(inflater, R.layout.fragment_self_install_intro, root, attachToRoot, component);
  }
}
