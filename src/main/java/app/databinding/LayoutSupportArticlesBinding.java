/*
 * Abstract data-binding base for the layout_support_articles layout, exposing its root
 * ConstraintLayout, a title, a RecyclerView of articles and an action button. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the shorter one
 * supplies DataBindingUtil's default component. No variables are declared, so it carries only view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutSupportArticlesBinding extends ViewDataBinding {
  /**
   * No click listener is attached here, so callers add the button's behaviour.
   */
  public final MaterialButton actionButton;

  /**
   * No adapter or layout manager is set here, so the caller must supply both.
   */
  public final RecyclerView articlesList;

  public final MaterialTextView articleTitle;

  public final ConstraintLayout rootLayout;

  protected LayoutSupportArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView articlesList, MaterialTextView articleTitle,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.articlesList = articlesList;
    this.articleTitle = articleTitle;
    this.actionButton = actionButton;
  }

  public static LayoutSupportArticlesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSupportArticlesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutSupportArticlesBinding>inflateInternal(inflater, R.layout.layout_support_articles, root, attachToRoot, bindingComponent);
  }
}
