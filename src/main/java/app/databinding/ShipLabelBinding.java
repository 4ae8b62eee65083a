/*
 * Binds a layout's title, description, hint and status texts, divider and main menu button to five
 * String and five Boolean variables. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies its property id and requests a rebind. setVariable routes the same ids to those
 * setters. executeBindings takes and clears the bits under the lock and derives colour, enabled
 * state and visibility from the Booleans. It writes a view only when its variable's bit or the
 * invalidate-all bit 0x400 is set. Variables reach views as follows: hint goes to the main menu
 * button label, statusKey to txtHint and buttonText to txtStatusKey.
 */
package app.databinding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShipLabelBinding extends ModemActionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the return button is found by id. Slots 0 to 6 come from binding tags in the
        // layout, which the constructor then clears.
        sViewsWithIds.put(R.id.btnReturnShipLabel, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShipLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7, the return button at 7 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShipLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the binding tag on each tagged view once it is mapped; btnReturnShipLabel, found
        // by id, is left alone.
        this.btnMainMenuShipLabel.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.txtDescription.setTag(null);
        this.txtHint.setTag(null);
        this.txtStatusKey.setTag(null);
        setRootTag(root);
        // Sets only the 0x400 bit, which is part of every mask in executeBindings, so the first
        // pass writes every bound view.
        invalidateAll();
    }

    /**
     * Each setter owns one bit: buttonText 0x1, showHint 0x2, showMainMenu 0x4, showStatus 0x8,
     * showDivider 0x10, showDescription 0x20, description 0x40, hint 0x80, title 0x100 and
     * statusKey 0x200.
     */
    @Override
    public void setShowHint(java.lang.Boolean showHint) {
        this.mShowHint = showHint;
        synchronized(this) {
            // executeBindings tests this bit with 0x402, so either this change or a full
            // invalidation recomputes the main menu button's colour and enabled state.
            mDirtyFlags |= 0x2L;
        }
        // The property id given here is the same id setVariable dispatches on, 1 for showHint.
        notifyPropertyChanged(1);
        // requestRebind only schedules work; the views change when executeBindings next runs.
        super.requestRebind();
    }

    @Override
    public void setHint(java.lang.String hint) {
        this.mHint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShowDescription(java.lang.Boolean showDescription) {
        this.mShowDescription = showDescription;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(java.lang.Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // showDivider uses property id 13 and bit 0x10, and only the divider's visibility depends
        // on it.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setStatusKey(java.lang.String statusKey) {
        this.mStatusKey = statusKey;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setShowMainMenu(java.lang.Boolean showMainMenu) {
        this.mShowMainMenu = showMainMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // showMainMenu's bit 0x4 drives the visibility of txtHint, not of the main menu button.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setDescription(java.lang.String description) {
        this.mDescription = description;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setShowStatus(java.lang.Boolean showStatus) {
        this.mShowStatus = showStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // showStatus's bit 0x8 drives the visibility of txtDescription.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setButtonText(java.lang.String buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside the lock. A setter running meanwhile sets its bit
            // in the fresh field and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the rest of the pass works on one set of
        // values.
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean showHint = mShowHint;
        java.lang.Boolean showMainMenu = mShowMainMenu;
        java.lang.Boolean showStatus = mShowStatus;
        java.lang.Boolean showDivider = mShowDivider;
        java.lang.Boolean showDescription = mShowDescription;
        java.lang.String description = mDescription;
        java.lang.String hint = mHint;
        java.lang.String title = mTitle;
        java.lang.String statusKey = mStatusKey;

        // Starts at 0, which equals View.VISIBLE, so the main menu button stays visible unless
        // showDescription is false.
        int mainMenuVisibility = 0;
        int mainMenuTextColor;
        boolean mainMenuEnabled;

        if ((dirtyFlags & 0x402L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset showHint behaves like
                // false.
                boolean showHintValue = androidx.databinding.ViewDataBinding.safeUnbox(showHint);
                if((dirtyFlags & 0x402L) != 0) {
                    if(showHintValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // while showHint is set the main menu button is greyed out and disabled
                if (showHintValue) {
                    // Example: with showHint true the button gets the light gray colour and is
                    // disabled. With false or null it gets the dark blue colour and is enabled.
                    mainMenuTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.btnMainMenuShipLabel, R.color.light_gray);
                }
                else {
                    mainMenuTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.btnMainMenuShipLabel, R.color.blue_dark_blue);
                }
                mainMenuEnabled = androidx.databinding.ViewDataBinding.safeUnbox(showHintValue ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
        }
        else {
                // These defaults are never applied, because the writes further down are guarded by
                // the same 0x402 mask that led to this branch.
                mainMenuTextColor = 0;
                mainMenuEnabled = false;
        }
        int hintVisibility;
        if ((dirtyFlags & 0x404L) != 0) {
                boolean showMainMenuValue = androidx.databinding.ViewDataBinding.safeUnbox(showMainMenu);
                if((dirtyFlags & 0x404L) != 0) {
                    if(showMainMenuValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // True gives VISIBLE and false or null gives GONE, so a hidden hint text takes no
                // space.
                hintVisibility = (showMainMenuValue) ? (View.VISIBLE) : (View.GONE);
        }
        else {
                hintVisibility = 0;
        }
        int descriptionVisibility;
        if ((dirtyFlags & 0x408L) != 0) {
                boolean showStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(showStatus);
                if((dirtyFlags & 0x408L) != 0) {
                    if(showStatusValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Same rule as above: a false or null showStatus removes txtDescription from the
                // layout with GONE.
                descriptionVisibility = (showStatusValue) ? (View.VISIBLE) : (View.GONE);
        }
        else {
                descriptionVisibility = 0;
        }
        int dividerVisibility;
        if ((dirtyFlags & 0x410L) != 0) {
                boolean showDividerValue = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
                if((dirtyFlags & 0x410L) != 0) {
                    if(showDividerValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The divider uses INVISIBLE rather than GONE, so a hidden divider still keeps its
                // space in the layout.
                dividerVisibility = (showDividerValue) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        else {
                dividerVisibility = 0;
        }
        if ((dirtyFlags & 0x420L) != 0) {
                boolean showDescriptionValue = androidx.databinding.ViewDataBinding.safeUnbox(showDescription);
                if((dirtyFlags & 0x420L) != 0) {
                    if(showDescriptionValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Only the false case is set here; a true showDescription leaves the initial
                // VISIBLE.
                if (!showDescriptionValue) {
                    mainMenuVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x402L) != 0) {
            this.btnMainMenuShipLabel.setEnabled(mainMenuEnabled);
            this.btnMainMenuShipLabel.setTextColor(mainMenuTextColor);
            // The stroke takes the same colour as the text, wrapped as a single-colour state list,
            // so border and label change together.
            this.btnMainMenuShipLabel.setStrokeColor(Converters.convertColorToColorStateList(mainMenuTextColor));
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // Example: setHint alone sets 0x80. Since 0x80 & 0x402 is 0, the enabled state and
            // colours are left untouched and only this text write runs.
            TextViewBindingAdapter.setText(this.btnMainMenuShipLabel, hint);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // Runs on showDescription's bit 0x20 and writes the visibility worked out from it,
            // VISIBLE or GONE.
            this.btnMainMenuShipLabel.setVisibility(mainMenuVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Title text is written when title (0x100) or a full invalidation is dirty.
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.txtDescription, description);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.txtDescription.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // txtHint shows statusKey, while txtStatusKey below shows buttonText.
            TextViewBindingAdapter.setText(this.txtHint, statusKey);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.txtHint.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // buttonText's bit 0x1 has no derived values, so this write is its only effect.
            TextViewBindingAdapter.setText(this.txtStatusKey, buttonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending single bits with 0x400 alone, since that bit already selects
            // every block.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type for a known id fails with a ClassCastException in the cast
            // before any state changes.
            setShowHint((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setShowDescription((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setStatusKey((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setShowMainMenu((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setShowStatus((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            // Unknown ids leave every variable unchanged and return false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
