/*
 * Binds the fragment_billing_detail_postpaid layout. It holds six entries typed
 * ItemBillingBinding, a title, a button, a footer typed SingleTextBinding2, a header typed
 * DownloadItemBinding, a NestedScrollView and a container. The three-argument inflate forwards
 * with the default binding component to the four-argument overload. There,
 * ViewDataBinding.inflateInternal inflates the layout and creates the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class PostpaidBillingDetailBinding extends ViewDataBinding {
  /**
   * itemFirst through itemSixth share one type, so code can handle them alike, for example by
   * looping over an array of the six.
   */
  @NonNull
  public final ItemBillingBinding itemFirst;

  @NonNull
  public final ItemBillingBinding itemSecond;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ItemBillingBinding itemThird;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ItemBillingBinding itemFourth;

  @NonNull
  public final ItemBillingBinding itemFifth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SingleTextBinding2 footer;

  @NonNull
  public final TextView title;

  @NonNull
  public final DownloadItemBinding header;

  @NonNull
  public final ItemBillingBinding itemSixth;

  /**
   * Arguments are matched by position. The six ItemBillingBinding parameters are interchangeable
   * to the compiler, so swapping two still compiles but wires the wrong entries to the wrong
   * fields.
   */
  protected PostpaidBillingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBillingBinding itemFirst, ItemBillingBinding itemSecond, ConstraintLayout container,
      ItemBillingBinding itemThird, MaterialButton button, ItemBillingBinding itemFourth,
      ItemBillingBinding itemFifth, NestedScrollView scrollView, SingleTextBinding2 footer,
      TextView title, DownloadItemBinding header, ItemBillingBinding itemSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.container = container;
    this.itemThird = itemThird;
    this.button = button;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.scrollView = scrollView;
    this.footer = footer;
    this.title = title;
    this.header = header;
    this.itemSixth = itemSixth;
  }

  @NonNull
  public static PostpaidBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is accepted. The view is then returned without parent layout parameters,
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostpaidBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null, and it is passed straight to inflateInternal together
    // with the layout id.
    return ViewDataBinding.<PostpaidBillingDetailBinding>inflateInternal(inflater, R.layout.fragment_billing_detail_postpaid, root, attachToRoot, component);
  }
}
