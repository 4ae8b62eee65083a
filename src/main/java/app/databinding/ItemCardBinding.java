/*
 * Holds final references to a card item's views, including an included layout exposed through
 * cardItem as a SettingItemBinding. No inflate method is declared. A concrete subclass supplies
 * all ten views to the protected constructor, which stores them once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final SettingItemBinding cardItem;
    public final MaterialCardView cardView;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public final ImageView iconView;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView labelView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView tagView;

    /**
     * primaryButton and secondaryButton come first and cardItem seventh, unlike the field order.
     * The two MaterialButtons, the two ImageViews and the two ConstraintLayouts each share a type,
     * so a swap compiles but binds the wrong view.
     */
    protected ItemCardBinding(Object component, View view, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView cardView, ConstraintLayout containerLayout, ImageView iconView, ImageView tagView, SettingItemBinding cardItem, ConstraintLayout itemLayout, AppCompatTextView labelView, View dividerView) {
        super(component, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.tagView = tagView;
        this.cardItem = cardItem;
        this.itemLayout = itemLayout;
        this.labelView = labelView;
        this.dividerView = dividerView;
    }
}
