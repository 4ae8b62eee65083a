/*
 * Binds a Wi-Fi password panel whose LinearLayout root holds explanatory text views, the network
 * name, and the password text with a copy button inside a second LinearLayout. The public
 * constructor maps eight slots, and the private one casts all of them, root included, into
 * HeaderActionsBinding's fields and then clears contentLayout's tag. No variables exist, so a
 * single dirty bit records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class WifiPasswordBinding extends  HeaderActionsBinding {

    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from ids, and slot 0 is the root layout.
        viewsWithIds.put(R.id.text_view_we_tried, 1);
        viewsWithIds.put(R.id.text_view_go_to_your_devices, 2);
        viewsWithIds.put(R.id.text_view_wifi_name, 3);
        viewsWithIds.put(R.id.text_view_enter_this_case_sensitive_password, 4);
        viewsWithIds.put(R.id.linear_layout_personalizeWifiCopyLayout, 5);
        viewsWithIds.put(R.id.text_view_password, 6);
        viewsWithIds.put(R.id.icon_copy, 7);
    }

    public WifiPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private WifiPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: copy button slot 7, copy layout slot 5,
        // root slot 0, then text views in slots 4, 2, 6, 1, 3. The five TextView slots share one
        // type, so swapping them would still compile and bind the wrong text.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on contentLayout after mapping.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // No data is bound, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
