/*
 * Holds typed references to the group-introduction screen's two buttons, root layout and four text
 * views, so screen code reaches them without looking views up. The class is abstract: a subclass
 * supplies the views and the local field count through the protected constructor. That constructor
 * forwards the binding component, root and count to ViewDataBinding before storing each view in
 * its final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Screen that introduces device groups, with the create-group and learn-more buttons.
 */
public abstract class GroupCreateBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCreateGroup;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnLearnMoreGroups;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView textGetStarted;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView textGrpCreateInst;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView textOnceCreated;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView textValroVoDesc;

  /**
   * The seven views are assigned in the order they are passed, so a subclass must pass them in
   * exactly this order. Each field is final and is set only here.
   */
  protected GroupCreateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnCreateGroup,
      com.google.android.material.button.MaterialButton btnLearnMoreGroups,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.google.android.material.textview.MaterialTextView textGetStarted,
      com.google.android.material.textview.MaterialTextView textGrpCreateInst,
      com.google.android.material.textview.MaterialTextView textOnceCreated,
      com.google.android.material.textview.MaterialTextView textValroVoDesc) {
    // ViewDataBinding uses _localFieldCount to set up its listeners for observable fields, and the
    // views are stored only after that base state exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.btnLearnMoreGroups = btnLearnMoreGroups;
    this.rootLayout = rootLayout;
    this.textGetStarted = textGetStarted;
    this.textGrpCreateInst = textGrpCreateInst;
    this.textOnceCreated = textOnceCreated;
    this.textValroVoDesc = textValroVoDesc;
  }
}
