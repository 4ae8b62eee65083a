/*
 * Callback that receives the PopularArticlesEnum value of a chosen article.
 */
package app.ui.popular;

import com.galnodex.ctl_droid_wrap.model.PopularArticlesEnum;

public interface PopularArticleListener {
    void onArticleSelected(PopularArticlesEnum productIdentifier);
}
