/*
 * Declares a binding with a root layout, a label view and two variables, a title string and an
 * icon drawable; the variables are kept in protected fields that subclasses fill through the
 * abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class SessionEvent extends ViewDataBinding {

      // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textViewLabel;

    protected SessionEvent(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.google.android.material.textview.MaterialTextView textViewLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textViewLabel = textViewLabel;
    }
    /**
     * mTitle and mIcon are only declared here; storing and applying them is left to the
     * implementations of setTitle and setIcon, both of which accept null.
     */
    protected String mTitle;
    protected Drawable mIcon;
    // variables
    public abstract void setTitle(@Nullable String title);
    public abstract void setIcon(@Nullable Drawable icon);
}
