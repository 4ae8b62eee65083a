/*
 * Gives typed access to the dialog_nickname_change dialog: a nickname TextInputEditText inside its
 * TextInputLayout, a save button, a scroll view and an included toolbar reached as a
 * ToolbarBinding. The three-argument inflate passes the default component to the four-argument
 * one, which inflates through ViewDataBinding.inflateInternal and casts the result. The binding
 * declares no variables, so the nickname text is read from and written to nicknameInput directly.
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

public abstract class NicknameChangeDialogBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final ConstraintLayout containerLayout;
    public final TextInputEditText nicknameInput;
    public final ToolbarBinding toolbarLayout;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final TextInputLayout nicknameInputLayout;
    public final TextView titleView;

    /**
     * Views must be passed in this parameter order, which matches the field order; the subclass
     * from inflation sets each field once.
     */
    protected NicknameChangeDialogBinding(Object component, View view, int localFieldCount, MaterialButton saveButton, ConstraintLayout containerLayout, TextInputEditText nicknameInput, ToolbarBinding toolbarLayout, LinearLayout contentLayout, NestedScrollView scrollView, TextInputLayout nicknameInputLayout, TextView titleView) {
        super(component, view, localFieldCount);
        this.saveButton = saveButton;
        this.containerLayout = containerLayout;
        this.nicknameInput = nicknameInput;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.nicknameInputLayout = nicknameInputLayout;
        this.titleView = titleView;
    }

    public static NicknameChangeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NicknameChangeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds when the layout id maps to a subclass of this binding; attachToParent
        // decides whether the root is added to parent right away.
        return (NicknameChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nickname_change, parent, attachToParent, component);
    }
}
