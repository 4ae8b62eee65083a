/*
 * Abstract data-binding base for the layout_contact_mitigation layout, exposing its root
 * ConstraintLayout, a title and a RecyclerView for contacts. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the shorter one supplies
 * DataBindingUtil's default component. No variables are declared, so it carries only view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutContactMitigationBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set here, so the caller must supply both.
   */
  public final RecyclerView contactList;

  public final MaterialTextView mitigationTitle;

  public final ConstraintLayout rootLayout;

  protected LayoutContactMitigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView contactList,
      MaterialTextView mitigationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contactList = contactList;
    this.mitigationTitle = mitigationTitle;
  }

  public static LayoutContactMitigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactMitigationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutContactMitigationBinding>inflateInternal(inflater, R.layout.layout_contact_mitigation, root, attachToRoot, bindingComponent);
  }
}
