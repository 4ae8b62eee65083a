/*
 * Holds final references to the views of a form screen. It has email and password inputs in
 * TextInputLayouts, submit, next and cancel buttons, a radio group with two options, tabs, a
 * ViewPager2 and a NestedScrollView. infoSection is itself a binding, of type ToolbarBinding, so
 * the views it covers are reached through it rather than directly. The class is abstract without
 * inflate; a subclass hands every view to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormPagerBinding extends ViewDataBinding {

    /**
     * Parameters are positional. emailInput and passwordInput form a same-typed pair, as do
     * emailLayout and passwordLayout, so swapping either pair compiles but routes text to the
     * wrong field.
     */
    protected FormPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton submitButton
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.button.MaterialButton cancelButton
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , app.databinding.ToolbarBinding infoSection
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , android.widget.LinearLayout optionsLayout
        , androidx.appcompat.widget.LinearLayoutCompat toggleLayout
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , com.google.android.material.button.MaterialButton nextButton
        , com.google.android.material.radiobutton.MaterialRadioButton radioOne
        , com.google.android.material.radiobutton.MaterialRadioButton radioTwo
        , android.widget.RadioGroup radioGroup
        , androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.cancelButton = cancelButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoSection = infoSection;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.optionsLayout = optionsLayout;
        this.toggleLayout = toggleLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.nextButton = nextButton;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    /**
     * All fields are final, so each reference is set once in the constructor and never replaced.
     */
    public final com.google.android.material.button.MaterialButton submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    /**
     * Error messages and hints on a TextInputEditText are normally set through its enclosing
     * TextInputLayout, here emailLayout or passwordLayout.
     */
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    /**
     * This field holds a binding object, not a View; use its own fields to reach the views it
     * covers.
     */
    public final app.databinding.ToolbarBinding infoSection;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat toggleLayout;
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final com.google.android.material.radiobutton.MaterialRadioButton radioOne;
    public final com.google.android.material.radiobutton.MaterialRadioButton radioTwo;
    /**
     * A RadioGroup enforces a single choice only among RadioButtons placed directly inside it.
     */
    public final android.widget.RadioGroup radioGroup;
    /**
     * NestedScrollView scrolls its single direct child.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * This class does not link tabs and pager. Keeping them in step needs something like
     * TabLayoutMediator in the code that holds the binding.
     */
    public final com.google.android.material.tabs.TabLayout tabs;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final androidx.viewpager2.widget.ViewPager2 pager;
}
