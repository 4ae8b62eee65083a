/*
 * Wraps the binding from onCreateBinding, which defaults to createBinding, in a BaseViewHolder.
 * Binding runs down a chain in which each method calls the next: onBindViewHolder(item, binding,
 * position), then bind, then bindItem, then bindViewHolder. A subclass overrides one link of that
 * chain. An override of an earlier link that does not call super stops the later links from
 * running.
 */
package app.ui.base;

import adapter.BaseViewHolder;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

/**
 * ListAdapter whose rows are view bindings. A subclass makes a row's binding in createBinding
 * (or onCreateBinding) and fills it in one of bind, bindItem, bindViewHolder or
 * onBindViewHolder(item, binding, position), whichever name it uses.
 */
public abstract class BaseListAdapter2<T> extends ListAdapter<T, BaseViewHolder<T>> {

    protected BaseListAdapter2(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // A subclass that overrides neither creation method fails on its first row with its own
        // class name in the message.
        throw new IllegalStateException(getClass().getName() + " makes no row binding");
    }

    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        return createBinding(parent, viewType);
    }

    public void onBindViewHolder(T item, ViewBinding binding, int position) {
        bind(item, binding, position);
    }

    public void bind(T item, ViewBinding binding, int position) {
        bindItem(item, binding, position);
    }

    public void bindItem(T item, ViewBinding binding, int position) {
        bindViewHolder(item, binding, position);
    }

    /**
     * Last link of the chain; by default it binds nothing.
     */
    public void bindViewHolder(T item, ViewBinding binding, int position) {
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(onCreateBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // The item comes from getItem, which reads the list last submitted and diffed by
        // ListAdapter.
        onBindViewHolder(getItem(position), holder.getBinding(), position);
    }
}
