/*
 * Declares the view fields and bindable values for a device detail card: name, subtitle,
 * frequency, status text and a paused flag. Views are fixed at construction. The five values go
 * through abstract setters, and protected fields are there for a concrete subclass to store them
 * in. There is no inflate helper, so instances must come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DeviceDetailBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialCardView cardView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout detailsLayout;

  public final MaterialButton actionButton;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView statusTextView;

  /**
   * These value fields start null; they are protected so a concrete subclass can store and read
   * what its setters receive.
   */
  protected String deviceName;

  protected String subtitle;

  protected String frequency;

  protected String statusText;

  /**
   * Boxed Boolean, so besides true and false it can be null while no state has been given.
   */
  protected Boolean paused;

  /**
   * Stores the views exactly as given; the value fields are left untouched and stay null until
   * set.
   */
  protected DeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialCardView cardView,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      LinearLayout detailsLayout, MaterialButton actionButton,
      TextView nameText, TextView subtitleText,
      TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statusTextView = statusTextView;
  }

  /**
   * Abstract: how each value reaches the views is decided entirely by the concrete subclass, and
   * this class places no rule on it.
   */
  public abstract void setDeviceName(String deviceName);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPaused(Boolean paused);

  public abstract void setFrequency(String frequency);

  public abstract void setStatusText(String statusText);
}
