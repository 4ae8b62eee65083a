/*
 * Holds a container and an inner layout, a SupportArticlesForViewPager, a RecyclerView, emptyText,
 * a button and footerText in final fields. The class is abstract without an inflate method, so it
 * receives its views from a subclass through the protected constructor, which stores them once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.customView.SupportArticlesForViewPager;
import com.google.android.material.button.MaterialButton;

public abstract class SupportArticlesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SupportArticlesForViewPager viewPager;

  /**
   * A RecyclerView shows no items until both a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView footerText;

  protected SupportArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout layout, SupportArticlesForViewPager viewPager,
      RecyclerView recyclerView, TextView emptyText, MaterialButton button, TextView footerText) {
    // The base class gets the component, root and local field count before the seven references
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layout = layout;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.button = button;
    this.footerText = footerText;
  }
}
