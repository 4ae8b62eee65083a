/*
 * Exposes the views of the fragment_enroll_part1 layout as final fields of an abstract
 * data-binding class: two text inputs with their input layouts, a next button, an included toolbar
 * binding, two rows, five labels and a scroll container. Callers get an instance through inflate.
 * The three-argument form adds the default binding component and delegates to the four-argument
 * form, which passes the layout ID to ViewDataBinding.inflateInternal. Field values are fixed once
 * the constructor returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EnrollPartOneBinding extends ViewDataBinding {
    public final TextInputEditText userIdInput;

    public final MaterialButton nextButton;

    public final ConstraintLayout rootLayout;

    /**
     * An included layout's binding, not a view; its own fields give access to the toolbar's views.
     */
    public final ToolbarBinding toolbarInclude;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final ConstraintLayout footerLayout;

    public final NestedScrollView scrollView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    /**
     * Declared last although it pairs with userIdInput, and taken as the constructor's final
     * argument, so argument order must follow the parameter list rather than the visual pairing.
     */
    public final TextInputEditText passwordInput;

    /**
     * Arguments after the first three are assigned to the fields of the same name. The five
     * TextView labels, two TextInputEditTexts, two TextInputLayouts, two LinearLayouts and two
     * ConstraintLayouts share types, so swapping two of them compiles but binds the wrong views.
     */
    protected EnrollPartOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText userIdInput, MaterialButton nextButton,
            ConstraintLayout rootLayout, ToolbarBinding toolbarInclude,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
            LinearLayout firstRow, LinearLayout secondRow, ConstraintLayout footerLayout,
            NestedScrollView scrollView, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive,
            TextInputEditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userIdInput = userIdInput;
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.passwordInput = passwordInput;
    }

    public static EnrollPartOneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() so callers avoid the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnrollPartOneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the concrete binding that inflateInternal builds for this layout ID; with
        // attachToRoot true the inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enroll_part1, root, attachToRoot, component);
    }
}
