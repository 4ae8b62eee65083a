/*
 * Abstract holder for a card layout, keeping two buttons, the card, an inner ConstraintLayout, an
 * icon, a label and a nested SessionEvent binding as final public fields. A generated subclass
 * maps the views and hands them to the protected constructor once, and callers then read the
 * fields to work on the card directly. itemBinding is a separate binding object, so its views are
 * reached through it rather than through fields of this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Card binding that nests a SessionEvent binding as itemBinding alongside its own views.
 */
@SuppressWarnings("ALL")
public abstract class CellByomBinding extends ViewDataBinding {

      // views
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonPrimary;
    /**
     * buttonPrimary and buttonSecondary share a type, so only the constructor's argument order
     * decides which is which.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.ImageView imageViewIcon;
    /**
     * Setting title or icon on this child is done through its own setters, not through this class.
     */
    @NonNull
    public final app.databinding.SessionEvent itemBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewLabel;

    /**
     * Subclasses must pass the nested SessionEvent binding in the sixth position, after
     * imageViewIcon.
     */
    protected CellByomBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonPrimary, com.google.android.material.button.MaterialButton buttonSecondary,
            com.google.android.material.card.MaterialCardView cardView, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.ImageView imageViewIcon,
            app.databinding.SessionEvent itemBinding, androidx.appcompat.widget.AppCompatTextView textViewLabel) {
        // The local field count goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored unchanged, and because the fields are final a binding keeps the
        // same views for its whole life.
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.cardView = cardView;
        this.layoutRoot = layoutRoot;
        this.imageViewIcon = imageViewIcon;
        this.itemBinding = itemBinding;
        this.textViewLabel = textViewLabel;
    }
}
