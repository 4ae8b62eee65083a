/*
 * Abstract holder for a card's root layout, card view, button, label and icon. A subclass stores
 * them once through the protected constructor into final public fields, which callers use to reach
 * the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of an action card with one button, a label and an icon.
 */
public abstract class CellWifiNetworksFailureBinding extends ViewDataBinding {

      /**
       * The fields are declared in a different order from the constructor's parameters; only the
       * assignments in the constructor tie each argument to its field.
       */
      @NonNull
      public final MaterialButton actionButton;

      @NonNull
      public final MaterialCardView cardView;

      @NonNull
      public final ImageView imageIcon;

      @NonNull
      public final TextView labelText;

      @NonNull
      public final ConstraintLayout rootLayout;

      /**
       * labelText and imageIcon have distinct types, but the order of the views here still has to
       * match what subclasses pass.
       */
      protected CellWifiNetworksFailureBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              ConstraintLayout rootLayout,
              MaterialCardView cardView,
              MaterialButton actionButton,
              TextView labelText,
              ImageView imageIcon
      ) {
        // Component, root and local field count go to ViewDataBinding unchanged, and the five
        // views are then stored as passed; the NonNull annotations are not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.imageIcon = imageIcon;
      }

    }
