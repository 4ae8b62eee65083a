/*
 * Shows a category list held by reference, with a checked or unchecked icon taken from each
 * category's selected flag. The adapter never changes that flag itself; it reports the tapped
 * position with "CATEGORY_CHECK". The listener must toggle the category and notify the adapter
 * before the icon can change.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.CategoryClickListener;
import com.galnodex.ctl_droid_wrap.model.Category;

import java.util.List;

/** The block-web-content categories: name and check box; a tap reports "CATEGORY_CHECK" for the row. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private final Context context;
    private final List<Category> categories;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, List<Category> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        // Reflects isSelected only at bind time; the icon changes only when the row is bound
        // again.
        holder.check.setImageResource(category.isSelected() ? R.drawable.ic_checked : R.drawable.ic_unchecked_img);
        holder.itemView.setOnClickListener(view -> {
            // Looked up at tap time so a moved row reports its present position; a row being
            // removed (NO_POSITION) or a missing listener makes the tap do nothing.
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onItemClick(current, "CATEGORY_CHECK");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return categories == null ? 0 : categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView check;
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.categoryCheck);
            name = itemView.findViewById(R.id.categoryName);
        }
    }
}
