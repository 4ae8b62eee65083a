/*
 * Exposes twelve parts of a toolbar content layout as public final fields: two buttons, a content
 * layout, an icon, an included EmptyViewsBinding, a toolbar container, a primary action layout and
 * five text views. The constructor first builds the ViewDataBinding base from the component, the
 * root and the local field count. It then assigns each argument to its field in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class ToolbarContentBinding extends ViewDataBinding {

      // views
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonPrimary;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContent;
    @NonNull
    public final android.widget.ImageView imageViewIcon;

    /**
     * The fields declared after the constructor must still be assigned here, because Java requires
     * every final field to be set by each constructor wherever it is declared; the five TextViews
     * share a type, so argument order alone separates them.
     */
    protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonPrimary, com.google.android.material.button.MaterialButton buttonSecondary,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayoutContent, android.widget.ImageView imageViewIcon, app.databinding.EmptyViewsBinding appBarLayoutBinding,
            androidx.appcompat.widget.LinearLayoutCompat toolbarLayout, android.widget.LinearLayout layoutPrimaryAction, android.widget.TextView textViewTitle,
            android.widget.TextView textViewSubTitle, android.widget.TextView textViewCountOne, android.widget.TextView textViewCountTwo,
            android.widget.TextView textViewCountThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.constraintLayoutContent = constraintLayoutContent;
        this.imageViewIcon = imageViewIcon;
        this.appBarLayoutBinding = appBarLayoutBinding;
        this.toolbarLayout = toolbarLayout;
        this.layoutPrimaryAction = layoutPrimaryAction;
        this.textViewTitle = textViewTitle;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewCountOne = textViewCountOne;
        this.textViewCountTwo = textViewCountTwo;
        this.textViewCountThree = textViewCountThree;
    }
    /**
     * appBarLayoutBinding is the binding of an included layout, not a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final app.databinding.EmptyViewsBinding appBarLayoutBinding;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarLayout;
    @NonNull
    public final android.widget.LinearLayout layoutPrimaryAction;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.TextView textViewSubTitle;
    /**
     * textViewCountOne, textViewCountTwo and textViewCountThree are distinct fields of one type,
     * filled from consecutive constructor parameters.
     */
    @NonNull
    public final android.widget.TextView textViewCountOne;
    @NonNull
    public final android.widget.TextView textViewCountTwo;
    @NonNull
    public final android.widget.TextView textViewCountThree;
}
