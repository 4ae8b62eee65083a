/*
 * Holds the single RecyclerView of a list layout as a final field, set once by a subclass
 * constructor for callers to reach directly.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding3 extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  protected RecyclerViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
