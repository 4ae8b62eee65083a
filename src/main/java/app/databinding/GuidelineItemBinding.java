/*
 * Binding that pushes four values into a ConstraintLayout row: subtitle, title and info strings
 * into three text views, and a Boolean into one view's visibility. Each setter stores its value,
 * sets one bit in dirtyFlags under the lock, notifies its property id and asks for a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose bits are set.
 * invalidateAll sets 0x10, which every mask includes, so the first pass after construction applies
 * all four values.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class GuidelineItemBinding extends GuidelineTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 5 to 8 are views with ids but no expressions; slots 0 to 4 hold the root and the four
    // views executeBindings updates, which mapBindings places without entries in this table.
    viewIds.put(R.id.guidelineStart, 5);
    viewIds.put(R.id.viewDivider, 6);
    viewIds.put(R.id.emptyView, 7);
    viewIds.put(R.id.guidelineEnd, 8);
  }
  private long dirtyFlags = -1;
  public GuidelineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }
  @SuppressLint("RestrictedApi")
  private GuidelineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (View) bindings[7]
      , (Guideline) bindings[5]
      , (Guideline) bindings[8]
      , (MaterialTextView) bindings[4]
      , (MaterialTextView) bindings[3]
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      , (View) bindings[6]
      );
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.infoView.setTag(null);
    this.visibleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      // Bit 0x1 belongs to subtitle; bits are ORed in, so several setters called before one pass
      // combine into a single update.
      dirtyFlags |= 0x1L;
    }
    // Property id 17 is the same number setVariable accepts for subtitle.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable String info) {
    this.info = info;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and zeroed under the lock before the fields are read, so a setter that runs
      // during this pass sets its bit again and gets another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    String title = this.title;
    String info = this.info;
    Boolean visible = this.visible;

    int visibleViewGone = 0;
    Boolean visibleJavaLangObjectNull = false;

    if ((dirtyFlags & 0x18L) != 0) {


      // safeUnbox turns null into false, so an unset visible hides the view.
      visibleJavaLangObjectNull = ViewDataBinding.safeUnbox(visible);
      if((dirtyFlags & 0x18L) != 0) {
        if(visibleJavaLangObjectNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // Example: setVisible(true) sets 0x8, 0x8 & 0x18 is nonzero, and the view becomes VISIBLE;
        // false or null gives GONE, never INVISIBLE.
        visibleViewGone = ((visibleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x11 is the subtitle bit or the invalidateAll bit; after only setTitle the flags are
    // 0x2, 0x2 & 0x11 is 0, and the subtitle text is left as it was.
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, info);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.visibleView.setVisibility(visibleViewGone);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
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
   * Replaces all flags with 0x10 so every masked branch in executeBindings() runs on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the property ids the setters notify.
    boolean variableSet = true;
    if (17 == variableId) {
      setSubtitle((String) variable);
    }
    else if (18 == variableId) {
      setInfo((String) variable);
    }
    else if (19 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (33 == variableId) {
      setTitle((String) variable);
    }
    else {
      // Unknown ids return false and change nothing, letting the caller tell that the variable is
      // not part of this layout.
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
