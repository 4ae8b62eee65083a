/*
 * Binds a screen whose second tagged container holds four included layouts, each bound as a
 * TwoLineTextBinding, and sets their primary labels from string resources. The other views are
 * only passed to the superclass. The constructor maps the view tree into 15 slots, hands the typed
 * views to the superclass, registers the four child bindings and calls invalidateAll().
 * invalidateAll() sets bit 0x10 and invalidates each child. executeBindings() takes the flags
 * under the lock, writes the labels when that bit is present and then runs each child's pending
 * bindings; hasPendingBindings() is true while this binding or any child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public class AlertDetailsBinding extends FragmentOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // The 15 slots hold the root at 0, the container at 1 that hosts the includes, the four
        // included bindings at 2 to 5 and the nine ID-mapped views at 6 to 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // included layouts
        INCLUDES.setIncludes(1, new String[]{"item_alert_message_details", "item_alert_message_details", "item_alert_message_details", "item_alert_message_details"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.item_alert_message_details, R.layout.item_alert_message_details, R.layout.item_alert_message_details, R.layout.item_alert_message_details});
        // Each entry maps a view ID to the slot that mapBindings fills; slot numbers must stay
        // unique and below 15.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.constraintLayoutBack, 6);
        VIEW_IDS.put(R.id.app_bar_layout, 7);
        VIEW_IDS.put(R.id.collapsing_toolbar_layout, 8);
        VIEW_IDS.put(R.id.textViewTitle, 9);
        VIEW_IDS.put(R.id.textViewSubTitle, 10);
        VIEW_IDS.put(R.id.textViewFirstButtonWithBorder, 11);
        VIEW_IDS.put(R.id.toolbar, 12);
        VIEW_IDS.put(R.id.menuOption, 13);
        VIEW_IDS.put(R.id.recycler_view, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor's
     * invalidateAll() narrows the flags to 0x10.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                    // Copying and clearing in one synchronized block means a concurrent
                    // invalidateAll() either lands before the copy and is handled now, or lands
                    // after the clear and schedules another pass.
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
        // Bit 0x10 is set only by invalidateAll(), so the constant labels are written on the first
        // bind after a reset and skipped on later passes.
        if ((dirtyFlags & 0x10L) != 0) {
                    this.firstCard.setPrimaryText(getRoot().getResources().getString(R.string.order_completion_date));
                    this.secondCard.setPrimaryText(getRoot().getResources().getString(R.string.order_creation_date));
                    this.thirdCard.setPrimaryText(getRoot().getResources().getString(R.string.order_number));
                    this.fourthCard.setPrimaryText(getRoot().getResources().getString(R.string.status));
                }
        // Children are bound even when this pass had no dirty bits, because each child keeps its
        // own flags, for example for the labels just set above.
        executeBindingsOn(this.thirdCard);
        executeBindingsOn(this.secondCard);
        executeBindingsOn(this.fourthCard);
        executeBindingsOn(this.firstCard);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        if (dirtyFlags != 0) {
                            return true;
                        }
                    }
        // Children are checked only once this binding's own flags are clear, and the first child
        // with work ends the check.
        if (thirdCard.hasPendingBindings()) {
                return true;
                    }
        if (secondCard.hasPendingBindings()) {
                return true;
                    }
        if (fourthCard.hasPendingBindings()) {
                return true;
                    }
        if (firstCard.hasPendingBindings()) {
                return true;
                    }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 16;
                }
        // Each child is invalidated too, so a full reset refreshes the included layouts as well as
        // the labels.
        thirdCard.invalidateAll();
        secondCard.invalidateAll();
        fourthCard.invalidateAll();
        firstCard.invalidateAll();
        requestRebind();
    }

    public AlertDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the 15-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private AlertDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 4 passed here matches the four included bindings. The arguments follow the
        // superclass parameter order, not slot order, and each cast throws ClassCastException if
        // its slot holds another view type.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[7]
                , (CollapsingToolbarLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[13]
                , (TwoLineTextBinding) bindings[5]
                , (TwoLineTextBinding) bindings[3]
                , (TwoLineTextBinding) bindings[2]
                , (TwoLineTextBinding) bindings[4]
                , (NestedScrollView) bindings[14]
                , (MaterialButton) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (Toolbar) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        // The mapping tag is cleared from both containers; setRootTag below records this binding
        // on the root view so it can be found from the view later.
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[1] ;
        this.secondaryLayout.setTag(null);
        // Registering each included binding routes its rebind requests through this binding.
        setContainedBinding(this.firstCard);
        setContainedBinding(this.secondCard);
        setContainedBinding(this.thirdCard);
        setContainedBinding(this.fourthCard);
        setRootTag(root);
        // The constructor ends by invalidating, so the first scheduled pass sees bit 0x10 and
        // writes the four labels.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
