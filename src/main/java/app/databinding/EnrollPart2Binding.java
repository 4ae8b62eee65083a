/*
 * Gives typed access to the views of R.layout.fragment_enroll_part2: a submit button, two check
 * boxes, six text inputs and six input layouts, several section containers, a scroll container,
 * thirteen labels, and the binding of an included layout. A subclass constructor receives each of
 * these and stores it in a final field, and the static inflate methods build an instance from the
 * layout. Reading or checking the inputs and setting label text happen outside this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EnrollPart2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  /**
   * Read the state with isChecked(). Nothing in this class listens for changes, so callers that
   * need updates must attach their own listener.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText zipInput;

  /**
   * This is a nested binding object rather than a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final ToolbarBinding includedAppBar;

  /**
   * In the Material library, error text and hints go on a TextInputLayout (setError, setHint),
   * while the entered text is read from the matching TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final LinearLayout contactSection;

  @NonNull
  public final LinearLayout paymentSection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView dueLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView legalLabel;

  @NonNull
  public final TextView footnoteLabel;

  @NonNull
  public final TextView captionLabel;

  /**
   * Arguments are assigned by position. Many share a type (six TextInputEditText, six
   * TextInputLayout, thirteen TextView), so a subclass that passes them out of order still
   * compiles but ties fields to the wrong views.
   */
  protected EnrollPart2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, CheckBox termsCheckBox, CheckBox emailCheckBox,
      TextInputEditText firstNameInput, TextInputEditText lastNameInput,
      TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText stateInput,
      TextInputEditText zipInput, ToolbarBinding includedAppBar, TextInputLayout firstNameLayout,
      TextInputLayout lastNameLayout, TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout zipLayout, TextInputLayout emailLayout, LinearLayout nameSection,
      LinearLayout addressSection, LinearLayout contactSection, LinearLayout paymentSection,
      NestedScrollView scrollContainer, LinearLayout footerSection, TextView titleLabel,
      TextView subtitleLabel, TextView stepLabel, TextView errorLabel, TextView helpLabel,
      TextView priceLabel, TextView dueLabel, TextView totalLabel, TextView infoLabel,
      TextView noteLabel, TextView legalLabel, TextView footnoteLabel, TextView captionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.emailCheckBox = emailCheckBox;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.includedAppBar = includedAppBar;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.zipLayout = zipLayout;
    this.emailLayout = emailLayout;
    this.nameSection = nameSection;
    this.addressSection = addressSection;
    this.contactSection = contactSection;
    this.paymentSection = paymentSection;
    this.scrollContainer = scrollContainer;
    this.footerSection = footerSection;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.stepLabel = stepLabel;
    this.errorLabel = errorLabel;
    this.helpLabel = helpLabel;
    this.priceLabel = priceLabel;
    this.dueLabel = dueLabel;
    this.totalLabel = totalLabel;
    this.infoLabel = infoLabel;
    this.noteLabel = noteLabel;
    this.legalLabel = legalLabel;
    this.footnoteLabel = footnoteLabel;
    this.captionLabel = captionLabel;
  }

  @NonNull
  public static EnrollPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one, and
    // forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnrollPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the data binding mapper creates for it; the cast
    // throws ClassCastException if that binding is not an EnrollPart2Binding. With attachToRoot
    // true and a non-null root, the new view is added to root.
    return (EnrollPart2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enroll_part2, root, attachToRoot, component);
  }
}
