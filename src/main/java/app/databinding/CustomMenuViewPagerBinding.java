/*
 * Holds the single RecyclerView of a bound layout: subclasses pass it to the constructor, which
 * forwards the component, root and field count to ViewDataBinding and stores the list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout whose only exposed view is a RecyclerView.
 */
public abstract class CustomMenuViewPagerBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;

    protected CustomMenuViewPagerBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }


}
