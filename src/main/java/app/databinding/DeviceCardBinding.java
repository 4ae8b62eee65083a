/*
 * Concrete binding for a card layout that has no data variables: it locates eleven views by id
 * plus the root card and hands them to CardLayoutBinding. The public constructor runs mapBindings
 * over root into a 12-slot array and the private one unpacks it. invalidateAll then marks a pass
 * pending, requestRebind schedules executeBindings, and that pass only clears dirtyFlags.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class DeviceCardBinding extends CardLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slot numbers index the array mapBindings fills; slot 0 is the root card, so the ids take 1
    // through 11 and the array size is 12.
    viewIds.put(R.id.constrainLayoutCard, 1);
    viewIds.put(R.id.imageViewIconBlue, 2);
    viewIds.put(R.id.layoutInfo, 3);
    viewIds.put(R.id.txtDeviceName, 4);
    viewIds.put(R.id.linearLayoutStrength, 5);
    viewIds.put(R.id.imageViewIconSubtitle, 6);
    viewIds.put(R.id.txtConnectionStrength, 7);
    viewIds.put(R.id.layoutStatus, 8);
    viewIds.put(R.id.txtPaused, 9);
    viewIds.put(R.id.txtOffline, 10);
    viewIds.put(R.id.imgChevron, 11);
  }
  @NonNull
  private final MaterialCardView cardView;
  /**
   * -1 sets every bit; the constructor's invalidateAll then replaces it with 0x1.
   */
  private long dirtyFlags = -1;
  public DeviceCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
  }
  @SuppressLint("RestrictedApi")
  private DeviceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, matching onFieldChange having nothing to watch; each cast
    // must match the view type found at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[1]
      , (AppCompatImageView) bindings[2]
      , (AppCompatImageView) bindings[6]
      , (ImageView) bindings[11]
      , (ConstraintLayout) bindings[3]
      , (LinearLayoutCompat) bindings[8]
      , (LinearLayoutCompat) bindings[5]
      , (MaterialTextView) bindings[7]
      , (MaterialTextView) bindings[4]
      , (MaterialTextView) bindings[10]
      , (MaterialTextView) bindings[9]
      );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    // Stores this binding on root so DataBindingUtil.getBinding(root) can return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  /**
   * Marks a pass as pending with bit 0x1 and calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is reported as not set and nothing changes.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
