/*
 * Lists PopularArticlesEnum entries in a RecyclerView using popular_articles_item rows. A created
 * row's holder caches its root layout and title view. Each bind writes the entry's name into the
 * title and makes a tap on the root report that entry to the listener. The article list is kept by
 * reference, so later changes made by its owner appear on subsequent binds.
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

public class PopularArticlesAdapter extends RecyclerView.Adapter<PopularArticlesAdapter.PopularArticleViewHolder>{
    private final ArrayList<PopularArticlesEnum> articles;
    private final PopularArticleListener listener;

    public PopularArticlesAdapter(ArrayList<PopularArticlesEnum> articles, PopularArticleListener listener) {
        this.articles = articles;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PopularArticleViewHolder holder, int position) {
        PopularArticlesEnum item = articles.get(position);
        // Null entries are not bound, which leaves a reused row showing its previous article and
        // click target.
        if (item != null) holder.bind(item,listener);

    }

    @NonNull
    @Override
    public PopularArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.popular_articles_item, parent, false);

        return new PopularArticleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Treats a missing list as zero rows.
        return articles != null? articles.size() : 0;
    }

    static class PopularArticleViewHolder extends  RecyclerView.ViewHolder {
        ConstraintLayout root;
        TextView title;

        public PopularArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rootPopularArticles);
            title = itemView.findViewById(R.id.articlesTitle);
        }

        public void bind(PopularArticlesEnum model, PopularArticleListener listener){
        title.setText(model.getMName());
        // Each bind installs a fresh handler capturing the current model, so a recycled row never
        // reports the article it showed before.
        root.setOnClickListener(v -> PopularArticleViewHolder.notifyClick(listener, model, v));
        }
        /**
         * The view argument is ignored; only the article reaches the listener.
         */
        private static void notifyClick(PopularArticleListener listener, PopularArticlesEnum article, View root){
            listener.onArticleSelected(article);
        }
    }
}
