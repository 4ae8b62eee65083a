/*
 * Binds a settings row made of a switch, three text labels and a divider to values held in
 * superclass fields: three Boolean flags and three labels. Each setter stores its value, ORs a bit
 * into dirtyFlags under the lock, notifies its property id and requests a rebind, and setVariable
 * routes the same ids to those setters. executeBindings takes and clears the flags in one locked
 * step, works out visibility ints from the flags and writes only the views whose mask meets the
 * taken bits. invalidateAll sets 0x40, which every mask contains, so the next pass refreshes all
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one switch row and tracks pending changes as bits in dirtyFlags, which is read and cleared
 * under the object's lock.
 */
public class LayoutBasicinfoActionSwitchBindingImpl extends SwitchSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings finds every view through its data binding tag, and the
     * constructor clears those tags once the views are cast.
     */
    private static final SparseIntArray sparseIncludes = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit per stored value: 0x1 flagTwo, 0x2 labelOne, 0x4 labelThree, 0x8 labelTwo, 0x10 flagOne,
     * 0x20 flagThree. 0x40 means refresh everything.
     */
    private long dirtyFlags;

    public LayoutBasicinfoActionSwitchBindingImpl(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Six views are mapped from the root; the slots of that array are read by index in the
        // next constructor.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, includes, sparseIncludes));
    }

    private LayoutBasicinfoActionSwitchBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Zero local fields means no observable is watched, so only the setters below mark
        // anything dirty.
        super(component, rootView, 0,
                (View) bindings[5],
                (SwitchMaterial) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[1]
        );
        // All bits set until invalidateAll replaces them with 0x40 just below.
        dirtyFlags = -1L;
        // The superclass constructor has already assigned divider and the other views, so their
        // tags can be cleared here.
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);

        // Root tagging must happen after the child tags are cleared so the views are not taken for
        // unbound ones.
        setRootTag(rootView);
        invalidateAll();
    }



    /**
     * The setters write to differently named fields (flagOne stores into flagTwo, and so on);
     * executeBindings reads them under those stored names, so renaming one side alone breaks the
     * link.
     */
    @Override
    public void setFlagOne(Boolean flag) {
        this.flagTwo = flag;
        synchronized (this) {
            // Bit 0x1 drives the toggle's visibility, tested with mask 0x41.
            dirtyFlags |= 1;
        }
        // Property id 3 is also the id setVariable maps to this setter, so observers and
        // setVariable agree on which value changed.
        notifyPropertyChanged(3);
        // The value is stored before the bit is set, so the pass scheduled here reads the new
        // value.
        super.requestRebind();
    }
    @Override
    public void setFlagTwo( Boolean flag) {
        this.flagThree = flag;
        synchronized (this) {
            // Bit 0x20 drives the divider, tested with mask 0x60.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLabelOne( String label) {
        this.labelTwo = label;
        synchronized (this) {
            // Bit 0x8 drives the text of labelFour, tested with mask 0x48.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setFlagThree( Boolean flag) {
        this.flagOne = flag;
        synchronized (this) {
            // Bit 0x10 drives labelFive's visibility, tested with mask 0x50.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLabelTwo(String label) {
        this.labelOne = label;
        synchronized (this) {
            // Bit 0x2 drives the text of labelSix, tested with mask 0x42.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // Copying and zeroing in one locked block means a setter that runs during the pass
            // sets its bit again for a later pass, and the change is not lost.
            localFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Fields are copied into locals once so every branch sees the same values.
        Boolean flagLocal1 = flagTwo;
        String labelLocal2 = labelOne;
        String labelLocal3 = labelThree;
        String labelLocal1 = labelTwo;
        Boolean flagLocal3 = flagOne;
        Boolean flagLocal2 = flagThree;

        // Example: after setFlagOne(null) the taken flags are 0x1. Mask 0x41 matches, safeUnbox
        // gives false and the toggle is set to GONE. 0x48 & 0x1 is 0, so labelFour's text is left
        // alone.
        boolean isVisible = false;
        int toggleVisibility = 0;
        int dividerVisibility = 0;
        int fiveLabelVisibility = 0;
        long localFlags1;

        // Bit 0x40, set by invalidateAll, is part of every mask, so a full invalidate rebinds
        // every view.
        if ((localFlags & 0x41L) != 0) {
            // A null flag unboxes to false, hiding the view.
            isVisible = ViewDataBinding.safeUnbox(flagLocal1);
            localFlags1 = localFlags & 0x41L;
            if (localFlags1 != 0) {
                if (isVisible) {
                    localFlags |= 0x100L;
                } else {
                    localFlags |= 0x80L;
                }
            }
            // isVisible is shared by the following blocks, so each visibility int must be computed
            // inside its own block before isVisible is overwritten.
            toggleVisibility = isVisible ? View.VISIBLE : View.GONE;
        }
        if ((localFlags & 0x50L) != 0) {
            isVisible = ViewDataBinding.safeUnbox(flagLocal3);
            localFlags1 = localFlags & 0x50L;
            if (localFlags1 != 0) {
                if (isVisible) {
                    localFlags |= 0x1000L;
                } else {
                    localFlags |= 0x800L;
                }
            }
            fiveLabelVisibility = isVisible ? View.VISIBLE : View.GONE;
        }
        if ((localFlags & 0x60L) != 0) {
            // flagLocal2 holds flagThree, the value that setFlagTwo stores, so setFlagTwo controls
            // the divider.
            isVisible = safeUnbox(flagLocal2);
            localFlags1 = localFlags & 0x60L;
            if (localFlags1 != 0) {
                if (isVisible) {
                    localFlags |= 0x400L;
                } else {
                    localFlags |= 0x200L;
                }
            }
            // The divider uses 4, INVISIBLE, so it keeps its space when hidden, unlike the toggle
            // and labelFive.
            dividerVisibility = isVisible ? View.VISIBLE : View.INVISIBLE;
        }

        if ((localFlags & 0x60L) != 0) {
            // Views are written only after all values are computed. Each write is guarded by the
            // mask its value was computed under, so a view whose value was not computed keeps its
            // current state.
            this.divider.setVisibility(dividerVisibility);
        }
        if ((localFlags & 0x41L) != 0) {
            this.toggleSwitch.setVisibility(toggleVisibility);
        }
        if ((localFlags & 0x48L) != 0) {
            // labelLocal1 is labelTwo, the value setLabelOne stores, so setLabelOne sets
            // labelFour's text.
            TextViewBindingAdapter.setText(this.labelFour, labelLocal1);
        }
        if ((localFlags & 0x50L) != 0) {
            this.labelFive.setVisibility(fiveLabelVisibility);
        }
        // Bit 0x4 is never set by a setter shown here, so labelFive's text changes only on a full
        // invalidate.
        if ((localFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, labelLocal3);
        }
        if ((localFlags & 0x42L) != 0) {
            // labelLocal2 is labelOne, the value setLabelTwo stores, so setLabelTwo sets
            // labelSix's text.
            TextViewBindingAdapter.setText(this.labelSix, labelLocal2);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x40 from a full invalidate.
            return dirtyFlags != 0;
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40; because every mask includes it, this is enough to refresh all views.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        // Example: setVariable(25, "x") calls setLabelOne, which sets bit 0x8, and the next pass
        // writes "x" into labelFour. A value of the wrong type fails with a ClassCastException at
        // the cast.
        if (3 == variableId) {
            setFlagOne((Boolean) variable);
        }
        else if (13 == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else if (25 == variableId) {
            setLabelOne((String) variable);
        }
        else if (29 == variableId) {
            setFlagThree((Boolean) variable);
        }
        else if (39 == variableId) {
            setLabelTwo((String) variable);
        }
        else {
            // Unknown ids leave every field and flag untouched and report false.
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
