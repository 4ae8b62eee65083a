/*
 * Gives typed access to the views of fragment_trouble_shooting_tips_first: an image, a title, a
 * description and three tip texts, with a LinearLayout and a NestedScrollView among them. The
 * static inflate methods inflate the layout through the data binding runtime and return the
 * binding built for it. The protected constructor only records the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class TroubleShootingTipsFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tipOne;

  @NonNull
  public final TextView tipTwo;

  @NonNull
  public final TextView tipThree;

  /**
   * Stores each view under the field of the same name and passes the first three arguments to
   * ViewDataBinding.
   */
  protected TroubleShootingTipsFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout container, NestedScrollView scrollView,
      TextView title, TextView description, TextView tipOne, TextView tipTwo, TextView tipThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.scrollView = scrollView;
    this.title = title;
    this.description = description;
    this.tipOne = tipOne;
    this.tipTwo = tipTwo;
    this.tipThree = tipThree;
  }

  @NonNull
  public static TroubleShootingTipsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TroubleShootingTipsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree joins root. With false, root only supplies
    // layout parameters, and with a null root the tree stays detached.
    return inflateInternal(inflater, R.layout.fragment_trouble_shooting_tips_first, root, attachToRoot, component);
  }
}
