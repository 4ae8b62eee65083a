package adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder of the list adapters: keeps the row's view binding.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final ViewBinding binding;

    public BaseViewHolder(ViewBinding binding) {
        // The binding's root becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    /**
     * Returns the same binding as getBinding.
     */
    public ViewBinding getItemBinding() {
        return binding;
    }
}
