/*
 * Holds typed references to the twenty-two views of the fragment_welcome layout: a card, four
 * constraint layouts, a linear layout, four images, ten texts and two plain views. Callers get an
 * instance through an inflate overload. The three-argument form adds the default component and
 * hands off to the four-argument form, which inflates the layout and casts the binding. A subclass
 * supplies every reference through the protected constructor, which sets up the ViewDataBinding
 * base before it stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {

  public final MaterialCardView cardView;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final ConstraintLayout layoutThird;

  public final ConstraintLayout layoutFourth;

  public final LinearLayoutCompat linearLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ImageView imageFourth;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  public final TextView textEighth;

  public final TextView textNinth;

  public final TextView textTenth;

  /**
   * Typed only as View, so callers get just the base View methods on it without a cast.
   */
  public final View viewFirst;

  public final View viewSecond;

  /**
   * The argument order must match the field list, because each parameter is stored in the field of
   * the same name after the base class is initialized. Swapping two arguments of the same type
   * would go unnoticed at compile time.
   */
  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      ConstraintLayout layoutThird, ConstraintLayout layoutFourth, LinearLayoutCompat linearLayout,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth,
      TextView textNinth, TextView textTenth, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.linearLayout = linearLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  public static WelcomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Supplies the default component from DataBindingUtil, so most callers use this overload.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast requires the binding made for R.layout.fragment_welcome to be a
    // WelcomeFragmentBinding. Otherwise a ClassCastException is thrown here.
    return (WelcomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, container, attachToParent, component);
  }
}
