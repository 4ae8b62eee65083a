/*
 * Binds the EULA layout's view tree to typed fields: buttons, a terms checkbox, guidelines, scroll
 * and web views, and a heading layout included at slot 2. mapBindings fills a 19-slot array, using
 * VIEWS_WITH_IDS for slots 3 to 18 and view tags for slots 0 to 2. The private constructor passes
 * the slots to the superclass, clears tags, binds the heading and marks the binding dirty. With no
 * variables or observed fields, a rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EulaBinding extends BelreNiaEulaBinding {

    /**
     * Null because the heading include is bound directly from its view in the constructor rather
     * than described here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Ids map to slots 3 to 18. Slots 0 (the root), 1 (headerLayout) and 2 (the heading
        // include's view) have no entry and are found through their tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.guidelineStart, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.guidelineEnd, 4);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.nestedScrollView_eula, 5);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textView_so_far_so_good, 6);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textView_so_far_so_good_desc, 7);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.linearlayout_webview, 8);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.webView_scrolling_desc, 9);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayoutFullViewBrowser, 10);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewFullViewBrowse, 11);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageView_browser, 12);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.linearLayout_eula, 13);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textView_terms_conditions, 14);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.checkbox_terms_conditions, 15);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textView_terms_and_conditions, 16);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.buttonSave, 17);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textView_stop_installation, 18);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Null when mapBindings found no view for slot 2.
     */
    @Nullable
    private final IncludeHeadingBinding mboundView2;


    /**
     * Nineteen slots cover indices 0 to 18, the highest value in VIEWS_WITH_IDS.
     */
    public EulaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }
    private EulaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. The views then follow the superclass parameter order, so
        // buttonSave's slot 17 is the first view argument.
        super(bindingComponent, root, 0,
              (com.google.android.material.button.MaterialButton) bindings[17],
              (com.google.android.material.checkbox.MaterialCheckBox) bindings[15],
              (androidx.constraintlayout.widget.Guideline) bindings[4],
              (androidx.constraintlayout.widget.Guideline) bindings[3],
              (android.widget.ImageView) bindings[12],
              (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
              (android.widget.LinearLayout) bindings[13],
              (android.widget.LinearLayout) bindings[8],
              (androidx.core.widget.NestedScrollView) bindings[5],
              (androidx.appcompat.widget.LinearLayoutCompat) bindings[10],
              (android.widget.TextView) bindings[11],
              (android.widget.TextView) bindings[6],
              (android.widget.TextView) bindings[7],
              (com.google.android.material.button.MaterialButton) bindings[18],
              (android.widget.TextView) bindings[16],
              (android.widget.LinearLayout) bindings[14],
              (com.galnodex.ctl_droid_wrap.utils.WebViewNestedScroll) bindings[9]
              );
        // headerLayout comes from slot 1, a tagged view, and its tag is cleared now that the array
        // holds it.
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Builds the heading's binding from its view only when slot 2 was filled, and leaves the
        // field null otherwise.
        this.mboundView2 = (bindings[2] != null) ? IncludeHeadingBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Narrows mDirtyFlags from all ones to 0x1 and schedules the first bind pass, which has
        // nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while mDirtyFlags is nonzero, because mboundView2 is not consulted here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound here. Clearing the flags under the lock is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables are declared, so every id is refused.
     */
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
