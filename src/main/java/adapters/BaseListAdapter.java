package adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.base.BaseListAdapter2;

import java.util.List;
import java.util.Objects;

/**
 * The same binding-row ListAdapter as BaseListAdapter2, under the name its older adapters use.
 * Those older adapters keep their rows in {@link #items} (set through {@link #setItems}) and
 * change that list in place; while it is set, it is the list the rows come from.
 */
public abstract class BaseListAdapter<T> extends BaseListAdapter2<T> {

    protected List<T> items;

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected BaseListAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Compared by identity: an equal but distinct object counts as a new item.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    public void setItems(List<T> items) {
        this.items = items;
        // A full rebind with no diff, because the list may have been changed in place and no old
        // copy is kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // While items is set, any list submitted to the ListAdapter is ignored for both count and
        // rows.
        return items != null ? items.size() : super.getItemCount();
    }

    @Override
    protected T getItem(int position) {
        return items != null ? items.get(position) : super.getItem(position);
    }
}
