/*
 * Abstract data binding base exposing one RecyclerView field that the subclass constructor fills.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that holds one RecyclerView for its subclasses.
 */
public abstract class SupportArticlesListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected SupportArticlesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
