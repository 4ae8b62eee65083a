/*
 * Shows selectable items as rows, each showing its item's label, and reports taps to the listener
 * by position. The item list is kept by reference, so changes to it appear only after the adapter
 * is notified.
 */
package ui.wifilist;

import app.databinding.CellStateSelectionBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import items.SelectItem;

import java.util.ArrayList;

public class SsidListAdapter extends RecyclerView.Adapter<SsidListAdapter.ViewHolder> {

    private final ArrayList<SelectItem<?>> items;
    private int selectedIndex;
    private final ItemClickListener listener;

    public SsidListAdapter(ItemClickListener listener, ArrayList<SelectItem<?>> values, int position) {
        this.listener = listener;
        this.items = values;
        this.selectedIndex = position;
    }

    private void onItemClicked(ViewHolder holder, View v) {
        // Reads the holder's position at click time rather than at bind time, so the index
        // reflects moves since binding. It can be RecyclerView.NO_POSITION while the row is being
        // removed. The second argument is always an empty string.
        listener.onItemClick(holder.getAdapterPosition(), "");
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectItem<?> rowItem = items.get(position);

        holder.binding.label.setText(rowItem.getLabel());
        holder.binding.container.setOnClickListener(v -> onItemClicked(holder, v));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(CellStateSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected CellStateSelectionBinding binding;

        public ViewHolder(CellStateSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
