/*
 * Binds the paperless billing settings screen and derives its whole state from one PaperlessFlow
 * value. setPaperlessFlow stores the value, sets bit 0x2 and requests a rebind; invalidateAll sets
 * bit 0x4 and also invalidates the included toolbar binding. executeBindings copies and clears the
 * flags under the lock. If either bit is set, it works out from the flow which clear icons show,
 * are tinted and are clickable, which option sections and buttons show, and which radio button is
 * checked. It applies all of these in one block and then flushes the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class PaperlessSettingsLayoutBinding extends FragmentPaperlessBillingBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(26);
        // The app bar layout is included under the view in slot 1, and its binding object goes
        // into slot 10, which the constructor passes on as headerSection.
        includes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{10}, new int[]{R.layout.app_bar_layout});

        // Slots 2 to 9 are not listed here, so mapBindings fills them from binding tags in the
        // layout rather than from ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollViewNotificationPref, 11);
        viewsWithIds.put(R.id.constraintLayoutRoot, 12);
        viewsWithIds.put(R.id.radioGroup, 13);
        viewsWithIds.put(R.id.textViewPaperlessDescription, 14);
        viewsWithIds.put(R.id.inputLayoutEmail, 15);
        viewsWithIds.put(R.id.editTextEmail, 16);
        viewsWithIds.put(R.id.inputLayoutReEnterEmail, 17);
        viewsWithIds.put(R.id.editTextReEnterEmail, 18);
        viewsWithIds.put(R.id.textViewPaperDescription, 19);
        viewsWithIds.put(R.id.textViewPaperSubDetail, 20);
        viewsWithIds.put(R.id.tabLayoutMailingAddressENS, 21);
        viewsWithIds.put(R.id.viewPagerMailingAddressENS, 22);
        viewsWithIds.put(R.id.linearLayoutMailingCRIS, 23);
        viewsWithIds.put(R.id.linearLayoutSaveButton, 24);
        viewsWithIds.put(R.id.buttonSave, 25);
    }

    /**
     * With every bit set at the start, including 0x2 and 0x4, the first pass takes the full
     * recompute path.
     */
    private long dirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout rootLayout6;

    public PaperlessSettingsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private PaperlessSettingsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; views are tied to fields only by
        // argument position, so reordering these casts can swap two fields of the same type
        // without any compile error.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (ToolbarBinding) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
                , (android.widget.RadioGroup) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (androidx.viewpager2.widget.ViewPager2) bindings[22]
        );
        skipButton.setTag(null);
        clearEmailIcon.setTag(null);
        clearConfirmIcon.setTag(null);
        // Links the included toolbar binding so that its rebinds run from this binding's pass.
        setContainedBinding(headerSection);
        optionsLayoutOne.setTag("true");
        optionsCompat.setTag(null);
        rootLayout6 = (ConstraintLayout) bindings[0];
        rootLayout6.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        selectButton.setTag(null);
        radioOne.setTag(null);
        radioTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask used in executeBindings, so a full invalidation
            // recomputes every derived value even when the flow has not changed.
            dirtyFlags = 0x4L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * The flow is stored before bit 0x2 is set, so the pass scheduled by requestRebind reads the
     * new value; 14 is the same property id that setVariable accepts.
     */
    @Override
    public void setPaperlessFlow(PaperlessFlow paperlessFlow) {
        this.paperlessFlow = paperlessFlow;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock means a setter call made during the pass sets
            // its bit on the cleared field and gets a later pass of its own, instead of being
            // lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        PaperlessFlow paperlessFlow = this.paperlessFlow;
        // Masks bit 0x2 (flow set) and bit 0x4 (full invalidation); either one makes the pass
        // recompute everything from the current flow.
        long flowDirty = dirtyFlagsLocal & 0x6L;
        boolean paperlessSelected;
        int clearEmailIconTint;
        int optionsVisibility;
        int clearEmailIconVisibility;
        int clearConfirmIconVisibility;
        boolean clearConfirmIconClickable;
        boolean paperSelected;
        int clearConfirmIconTint;
        boolean clearEmailIconClickable;
        int skipButtonVisibility;
        boolean paperEdit;
        boolean paperlessEdit;
        if (flowDirty != 0L) {
            // Each flag compares identity with one constant, so a null flow makes all four false
            // instead of throwing.
            paperlessSelected = paperlessFlow == PaperlessFlow.PAPERLESS_SELECTED;
            paperlessEdit = paperlessFlow == PaperlessFlow.PAPERLESS_EDIT;
            paperSelected = paperlessFlow == PaperlessFlow.PAPER_SELECTED;
            paperEdit = paperlessFlow == PaperlessFlow.PAPER_EDIT;
            // marks which branch of each conditional expression was taken
            if (flowDirty != 0L) {
                if (paperlessSelected) {
                    dirtyFlagsLocal |= 0x10L | 0x40L | 0x10000L;
                } else {
                    dirtyFlagsLocal |= 0x8L | 0x20L | 0x8000L;
                }
            }
            if ((dirtyFlagsLocal & 0x6L) != 0L) {
                if (paperlessEdit) {
                    dirtyFlagsLocal |= 0x1000L | 0x400000L;
                } else {
                    dirtyFlagsLocal |= 0x800L | 0x200000L;
                }
            }
            if ((dirtyFlagsLocal & 0x6L) != 0L) {
                if (paperSelected) {
                    dirtyFlagsLocal |= 0x100L | 0x100000L | 0x4000000L;
                } else {
                    dirtyFlagsLocal |= 0x80L | 0x80000L | 0x2000000L;
                }
            }
            if ((dirtyFlagsLocal & 0x6L) != 0L) {
                if (paperEdit) {
                    dirtyFlagsLocal |= 0x4000L | 0x40000L;
                } else {
                    dirtyFlagsLocal |= 0x2000L | 0x20000L;
                }
            }
            // Example for PAPERLESS_EDIT: only paperlessEdit is true, so both icons take the
            // light_gray tint and are not clickable. The confirm icon is GONE and the email icon
            // VISIBLE. The skip button and the first options layout are VISIBLE, while the second
            // options layout and the select button are GONE.
            clearConfirmIconTint = paperlessSelected
                    ? getColorFromResource(clearConfirmIcon, R.color.icon_tint)
                    : getColorFromResource(clearConfirmIcon, R.color.light_gray);
            clearConfirmIconVisibility = paperlessEdit ? View.GONE : View.VISIBLE;
            skipButtonVisibility = paperlessEdit ? View.VISIBLE : View.GONE;
            clearEmailIconTint = paperSelected
                    ? getColorFromResource(clearEmailIcon, R.color.icon_tint)
                    : getColorFromResource(clearEmailIcon, R.color.light_gray);
            optionsVisibility = paperEdit ? View.VISIBLE : View.GONE;
            // The email clear icon hides only for PAPER_EDIT, the mirror of the confirm icon
            // hiding only for PAPERLESS_EDIT.
            clearEmailIconVisibility = !paperEdit ? View.VISIBLE : View.GONE;
            clearConfirmIconClickable = paperlessSelected;
            clearEmailIconClickable = paperSelected;
        } else {
            skipButtonVisibility = 0;
            clearEmailIconTint = 0;
            optionsVisibility = 0;
            clearEmailIconVisibility = 0;
            paperlessSelected = false;
            clearConfirmIconClickable = false;
            clearConfirmIconVisibility = 0;
            paperSelected = false;
            clearEmailIconClickable = false;
            clearConfirmIconTint = 0;
            paperEdit = false;
            paperlessEdit = false;
        }
        // The edit flags are widened here, after the visibilities were already computed from their
        // narrower values. For PAPERLESS_SELECTED the skip button stays GONE but radioTwo still
        // ends up checked, and for PAPER_SELECTED the options stay GONE while radioOne is checked.
        long radioDirty = dirtyFlagsLocal & 0x6L;
        if (radioDirty != 0L) {
            // from here on the edit flags tell whether the radio buttons are checked
            if (paperlessSelected) {
                paperlessEdit = true;
            }
            if (paperSelected) {
                paperEdit = true;
            }
            if (radioDirty != 0L) {
                dirtyFlagsLocal |= paperlessEdit ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlagsLocal & 0x6L) != 0L) {
                dirtyFlagsLocal |= paperEdit ? 0x400L : 0x200L;
            }
        } else {
            paperEdit = false;
            paperlessEdit = false;
        }
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
            skipButton.setVisibility(skipButtonVisibility);
            clearEmailIcon.setClickable(clearEmailIconClickable);
            clearEmailIcon.setVisibility(clearEmailIconVisibility);
            clearConfirmIcon.setClickable(clearConfirmIconClickable);
            clearConfirmIcon.setVisibility(clearConfirmIconVisibility);
            // The first options layout shares the skip button's visibility, so both show only for
            // PAPERLESS_EDIT.
            optionsLayoutOne.setVisibility(skipButtonVisibility);
            optionsCompat.setVisibility(optionsVisibility);
            selectButton.setVisibility(optionsVisibility);
            // radioOne is checked for PAPER_EDIT or PAPER_SELECTED and radioTwo for PAPERLESS_EDIT
            // or PAPERLESS_SELECTED; a null flow leaves both unchecked.
            CompoundButtonBindingAdapter.setChecked(radioOne, paperEdit);
            CompoundButtonBindingAdapter.setChecked(radioTwo, paperlessEdit);
            // ImageView.setImageTintList exists only from API 21, so on older devices the tints
            // worked out above are skipped while visibility and clickability are still applied.
            if (getBuildSdkInt() >= 21) {
                // Wraps the single resolved colour in a ColorStateList, so the icon keeps the same
                // tint in every state.
                clearEmailIcon.setImageTintList(Converters.convertColorToColorStateList(clearEmailIconTint));
                clearConfirmIcon.setImageTintList(Converters.convertColorToColorStateList(clearConfirmIconTint));
            }
        }
        // This runs outside the mask check, so the toolbar's pending work is flushed on every
        // pass, including passes caused only by its own invalidation.
        executeBindingsOn(headerSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (14 == variableId) {
            // A value of another type fails this cast with ClassCastException; any id other than
            // 14 is rejected by returning false.
            setPaperlessFlow((PaperlessFlow) variable);
        }
        else {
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
