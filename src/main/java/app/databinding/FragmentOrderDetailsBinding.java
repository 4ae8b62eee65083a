/*
 * Holds the view references of an order details layout for a concrete binding: an app bar with a
 * collapsing toolbar and title, a container, a scroll view, four included TwoLineTextBinding
 * cards, two text views and a button. The constructor hands the component, root and local field
 * count to ViewDataBinding, then stores each argument in a public final field, so every reference
 * stays fixed for the binding's lifetime. It declares no abstract methods of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with a collapsing toolbar and four nested TwoLineTextBinding cards inside a scroll view.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout container;

  public final TextView titleText;

  /**
   * The cards are child bindings rather than views; callers reach the card views through them.
   */
  public final TwoLineTextBinding firstCard;

  public final TwoLineTextBinding secondCard;

  public final TwoLineTextBinding thirdCard;

  public final TwoLineTextBinding fourthCard;

  public final NestedScrollView scrollView;

  public final MaterialButton button;

  public final TextView textA;

  public final TextView textB;

  public final Toolbar toolbar;

  /**
   * The four card arguments share a type, as do textA and textB. A wrong order swaps content
   * silently, without a compile error.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout container,
      TextView titleText, TwoLineTextBinding firstCard, TwoLineTextBinding secondCard,
      TwoLineTextBinding thirdCard, TwoLineTextBinding fourthCard, NestedScrollView scrollView,
      MaterialButton button, TextView textA, TextView textB, Toolbar toolbar) {
    // Must come first in Java; the assignments after it only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.scrollView = scrollView;
    this.button = button;
    this.textA = textA;
    this.textB = textB;
    this.toolbar = toolbar;
  }
}
