/*
 * Declares the binding for a layout with a divider, a SwitchMaterial and three MaterialTextViews,
 * plus six layout variables: three String labels and three Boolean flags. Callers pass values in
 * through the abstract setters, which a concrete subclass implements. The protected fields hold
 * the values for subclasses. There are no inflate methods here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwitchSettingBinding extends ViewDataBinding {
  public final View divider;

  public final SwitchMaterial toggleSwitch;

  public final MaterialTextView labelFour;

  public final MaterialTextView labelFive;

  public final MaterialTextView labelSix;

  /**
   * labelOne to labelThree are String variables, while labelFour to labelSix above are text views;
   * the shared prefix does not make them related.
   */
  protected String labelOne;

  protected String labelTwo;

  /**
   * Boolean and String fields start as null, so each variable is null until a value is set.
   */
  protected Boolean flagOne;

  protected String labelThree;

  protected Boolean flagTwo;

  protected Boolean flagThree;

  /**
   * Stores the five views in field order. labelFour, labelFive and labelSix share a type, so their
   * order decides which field holds which view.
   */
  protected SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, SwitchMaterial toggleSwitch, MaterialTextView labelFour,
      MaterialTextView labelFive, MaterialTextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.toggleSwitch = toggleSwitch;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public abstract void setFlagOne(Boolean flagOne);

  public abstract void setFlagTwo(Boolean flagTwo);

  public abstract void setLabelOne(String labelOne);

  public abstract void setFlagThree(Boolean flagThree);

  public abstract void setLabelTwo(String labelTwo);
}
