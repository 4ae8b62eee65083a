/*
 * Exposes the views of the first add-account step: app bar, collapsing toolbar and toolbar, two
 * text inputs with their layouts, two action buttons and the header, info and footer texts.
 * inflate loads R.layout.fragment_add_account_part1 and returns the binding. The constructor
 * stores six of the views twice, once under the layout's name and once under an alias, so both
 * names reach the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddAccountPart1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextInputEditText formEdit1;

  @NonNull
  public final TextInputEditText formEdit2;

  @NonNull
  public final TextInputLayout formTextLayout1;

  @NonNull
  public final TextInputLayout formTextLayout2;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout linearForm;

  @NonNull
  public final MaterialButton linearformActionButton1;

  @NonNull
  public final MaterialButton linearformActionButton2;

  @NonNull
  public final Toolbar toolbar;

  /** The same views under the names the add-account step one screen uses. */
  public final AppBarLayout appBar;

  /**
   * firstInput and firstLayout point at formEdit1 and formTextLayout1, and secondInput and
   * secondLayout point at formEdit2 and formTextLayout2. Text set through either name lands in the
   * same field on screen.
   */
  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  /**
   * nextButton is linearformActionButton1. linearformActionButton2, both toolbars and the three
   * text views have no alias.
   */
  public final MaterialButton nextButton;


  /**
   * formEdit1 comes first and formEdit2 last, unlike the field order. Both edits, both layouts and
   * both buttons share a type, so swapping a pair at the call site would compile and silently
   * exchange first and second.
   */
  protected AddAccountPart1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText formEdit1, AppBarLayout appBarLayout,
      MaterialButton linearformActionButton1, CollapsingToolbarLayout collapsingToolbar,
      TextInputLayout formTextLayout1, TextInputLayout formTextLayout2, LinearLayout linearForm,
      TextView footerText, MaterialButton linearformActionButton2, TextView headerText,
      TextView infoText, Toolbar toolbar, TextInputEditText formEdit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formEdit1 = formEdit1;
    this.appBarLayout = appBarLayout;
    this.linearformActionButton1 = linearformActionButton1;
    this.collapsingToolbar = collapsingToolbar;
    this.formTextLayout1 = formTextLayout1;
    this.formTextLayout2 = formTextLayout2;
    this.linearForm = linearForm;
    this.footerText = footerText;
    this.linearformActionButton2 = linearformActionButton2;
    this.headerText = headerText;
    this.infoText = infoText;
    this.toolbar = toolbar;
    // Each alias copies a reference just stored, so appBar is the very object in appBarLayout. The
    // aliases carry no @NonNull, but they hold the same values as the annotated fields.
    this.appBar = appBarLayout;
    this.firstInput = formEdit1;
    this.secondInput = formEdit2;
    this.firstLayout = formTextLayout1;
    this.secondLayout = formTextLayout2;
    this.nextButton = linearformActionButton1;
    // secondInput above already reads the formEdit2 parameter rather than this field, so assigning
    // the field last changes nothing.
    this.formEdit2 = formEdit2;
  }

  @NonNull
  public static AddAccountPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAccountPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_add_account_part1, parent, attachToParent, component);
  }
}
