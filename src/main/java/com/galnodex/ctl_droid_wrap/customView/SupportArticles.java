/*
 * Compound view that inflates support_articles_list and shows a list of SupportArticlesEnum
 * entries in its RecyclerView, through an ArticlesAdapter that reports taps to a click listener.
 */
package com.galnodex.ctl_droid_wrap.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ArticlesAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SupportArticlesEnum;

import java.util.ArrayList;

import app.listener.ItemClickListener;

public class SupportArticles extends ConstraintLayout {
    View rootView;
    Context context;
    ArticlesAdapter articlesAdapter;
    public SupportArticles(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.support_articles_list, this, true);
    }

    public void setArticles(ArrayList<SupportArticlesEnum> articlesList, ItemClickListener itemClickListener){
        // Each call replaces the adapter with a new one built on the given list and listener, so
        // only the latest list is shown. The RecyclerView is found in the inflated layout on each
        // call.
        articlesAdapter = new ArticlesAdapter(articlesList, itemClickListener);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.articlesRecyclerView);
        recyclerView.setAdapter(articlesAdapter);
    }

    /** The same as setArticles (the name the modem screen calls). */
    public void setItems(ArrayList<SupportArticlesEnum> articlesList, ItemClickListener itemClickListener) {
        setArticles(articlesList, itemClickListener);
    }
}
