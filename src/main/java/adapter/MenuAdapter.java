/*
 * Binds a list of menu entries to rows and passes taps to an ItemClickListener. Each row's icon
 * and label come from the entry's icon and name resources. A click hands back the holder's current
 * position and the label text read from the view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;

import java.util.List;

/** The rows of CustomMenu: icon and label of each entry; a tap reports the position and label. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    /**
     * The caller's list itself is kept, not a copy, so changes to it appear only after a notify
     * call.
     */
    private final List<CustomMenuEnum> items;
    private final ItemClickListener listener;

    public MenuAdapter(List<CustomMenuEnum> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_custom_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        CustomMenuEnum item = items.get(position);
        holder.icon.setImageResource(item.getMIcon());
        holder.name.setText(item.getMName());
        // Rebound on every bind, replacing the listener of the row's earlier entry; the position
        // is read at tap time, so it can be NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition(), holder.name.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        MenuHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imageViewMenu);
            name = view.findViewById(R.id.textViewMenuName);
        }
    }
}
