/*
 * Shows a list of PopularArticlesEnum entries in a RecyclerView, one
 * early_life_popular_articles_item row per entry. onCreateViewHolder inflates a row and its holder
 * looks up the root and title views once. onBindViewHolder then sets the entry's name as the title
 * and routes clicks on the row root to the listener. The list is stored as passed in, not copied,
 * so the owner's later edits to it are read on the next bind.
 */
package app.support.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.popular.PopularArticleListener;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;

import java.util.ArrayList;

public class BeltaRoArticlesAdapter extends RecyclerView.Adapter<BeltaRoArticlesAdapter.BeltaRoArticleViewHolder>{
    private final ArrayList<PopularArticlesEnum> articles;
    private final PopularArticleListener listener;

    public BeltaRoArticlesAdapter(ArrayList<PopularArticlesEnum> articles, PopularArticleListener listener) {
        this.articles = articles;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BeltaRoArticleViewHolder holder, int position) {
        PopularArticlesEnum item = articles.get(position);
        // A null entry is skipped, so a recycled row keeps the title and click handler from its
        // previous bind.
        if (item != null) holder.bind(item,listener);

    }

    @NonNull
    @Override
    public BeltaRoArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.early_life_popular_articles_item, parent, false);

        return new BeltaRoArticleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return articles != null? articles.size() : 0;
    }

    static class BeltaRoArticleViewHolder extends  RecyclerView.ViewHolder {
        ConstraintLayout root;
        TextView title;

        public BeltaRoArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rootPopularArticles);
            title = itemView.findViewById(R.id.articlesTitle);
        }

        public void bind(PopularArticlesEnum model, PopularArticleListener listener){
        title.setText(model.getMName());
        // The lambda captures this model and listener, so each rebind replaces the handler on the
        // reused row.
        root.setOnClickListener(v -> BeltaRoArticlesAdapter.BeltaRoArticleViewHolder.notifyClick(listener, model, v));
        }
        private static void notifyClick(PopularArticleListener listener, PopularArticlesEnum article, View root){
            listener.onArticleSelected(article);
        }
    }
}
