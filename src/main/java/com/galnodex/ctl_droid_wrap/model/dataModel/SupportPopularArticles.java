package com.galnodex.ctl_droid_wrap.model.dataModel;

import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;

import java.util.ArrayList;

/** The popular articles shown on the support screen of an early-life account. */
public class SupportPopularArticles {

    private ArrayList<PopularArticlesEnum> beltaRoArticlesList = new ArrayList<>();

    public ArrayList<PopularArticlesEnum> getBeltaRoArticlesList() {
        return beltaRoArticlesList;
    }
}
