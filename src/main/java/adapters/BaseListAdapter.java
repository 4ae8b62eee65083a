package adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.base.BaseListAdapter2;

/**
 * The same binding-row ListAdapter as BaseListAdapter2, under the name its older adapters use.
 */
public abstract class BaseListAdapter<T> extends BaseListAdapter2<T> {

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
