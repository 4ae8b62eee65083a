/*
 * Gathers the views of a service details screen with an invalid-email section and payment sections
 * into ServiceDetailsBinding: two buttons, tables, layouts and several text views. One mapBindings
 * walk fills a fourteen-slot array, and the private constructor casts each slot to the type the
 * parent expects. There are no variables, so the binding's state is a single pending flag. The
 * constructor sets the flag and requests a rebind, and executeBindings clears it, both under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class InvalidEmailBinding extends ServiceDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids fill slots 1 to 13, from layoutInvalidEmail in slot 1 to paymentsNotesLayout in
     * slot 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutInvalidEmail, 1);
        sViewsWithIds.put(R.id.txtInfoOne, 2);
        sViewsWithIds.put(R.id.txtInfoTwo, 3);
        sViewsWithIds.put(R.id.buttonChatWithUS, 4);
        sViewsWithIds.put(R.id.buttonUpdateEmail, 5);
        sViewsWithIds.put(R.id.layoutPaymentInfo, 6);
        sViewsWithIds.put(R.id.layoutPaymentDetails, 7);
        sViewsWithIds.put(R.id.confirmationNumber, 8);
        sViewsWithIds.put(R.id.paymentDetailsTable, 9);
        sViewsWithIds.put(R.id.layoutconfirmationMissing, 10);
        sViewsWithIds.put(R.id.confirmationMissing, 11);
        sViewsWithIds.put(R.id.confirmationMissingSignIn, 12);
        sViewsWithIds.put(R.id.paymentsNotesLayout, 13);
    }
    
    /**
     * Starts nonzero so the binding reports a pending pass until executeBindings first runs.
     */
    private long pendingFlags = -1;

    public InvalidEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Fourteen slots: the root in slot 0 plus thirteen ids. sIncludes is null, so no includes
        // are looked up.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 14, sIncludes, sViewsWithIds));
    }

    private InvalidEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: buttonChatWithUS from slot 4 and
        // buttonUpdateEmail from slot 5 come first, and the root from slot 0 seventh.
        super(bindingComponent, rootView, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (TableLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );

        // The tag on this view is cleared once mapping has used it to place the view in the array.
        this.layoutSecond.setTag(null);
        setRootTag(rootView);
        // Requests the first pass; hasPendingBindings returns true until it runs.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Refuses every variable id, because this layout declares none.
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
