/*
 * Declares the ten view fields of the current-plan card layout and the static ways to inflate it.
 * inflate adds DataBindingUtil's default component and calls inflateWithComponent, which inflates
 * R.layout.layout_myservices_currentplan through ViewDataBinding.inflateInternal and casts the
 * result to this type. The generated subclass calls the constructor once to assign the fields.
 * After inflation they point at the matching views for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the current-plan layout; instances come from inflate, which casts whatever binding the
 * framework creates for that layout.
 */
public abstract class LayoutMyservicesCurrentplanBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final MaterialButton actionButton;

  public final ConstraintLayout container;

  public final Flow flow;

  public final MaterialButton planButton;

  public final TextView titleText;

  /**
   * descriptionText is typed AppCompatTextView, unlike the other text fields, so the subclass must
   * cast its slot to that narrower type.
   */
  public final AppCompatTextView descriptionText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * The parameter order must match the generated subclass that calls this constructor, since
   * several arguments share a type.
   */
  protected LayoutMyservicesCurrentplanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MaterialButton actionButton, ConstraintLayout container, Flow flow,
      MaterialButton planButton, TextView titleText, AppCompatTextView descriptionText,
      TextView subtitleText, TextView detailText, TextView footerText) {
    // The local field count goes straight to ViewDataBinding, because this class registers no
    // observables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.container = container;
    this.flow = flow;
    this.planButton = planButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  /**
   * Each call inflates a new view hierarchy and creates a new binding; nothing is cached between
   * calls.
   */
  public static LayoutMyservicesCurrentplanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static LayoutMyservicesCurrentplanBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bcomponent) {
    // The cast holds only while this layout id maps to a subclass of this type; a layout change
    // breaks it at run time.
    return (LayoutMyservicesCurrentplanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_myservices_currentplan, root, attachToRoot, bcomponent);
  }
}
