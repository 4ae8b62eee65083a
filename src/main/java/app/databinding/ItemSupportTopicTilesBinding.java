/*
 * Abstract binding for R.layout.item_el_support_topic_tiles that exposes a search field, a header
 * and a list of topic tiles as public final fields. Instances come from inflate: the
 * three-argument overload passes the default component to the four-argument one, which inflates
 * through ViewDataBinding.inflateInternal. The concrete binding returned hands every view to the
 * protected constructor, which stores them in parameter order and adds no binding logic of its
 * own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSupportTopicTilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tilesContainer;

  /**
   * An editable text field; reading its text or attaching watchers is done by the caller, since
   * nothing here observes it.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final LinearLayoutCompat tilesList;

  @NonNull
  public final ConstraintLayout tile1;

  @NonNull
  public final ConstraintLayout tile2;

  @NonNull
  public final ConstraintLayout tile3;

  @NonNull
  public final ConstraintLayout tile4;

  @NonNull
  public final TextView tileHeader;

  @NonNull
  public final MaterialTextView tileTitle1;

  @NonNull
  public final ImageView tileIcon1;

  @NonNull
  public final MaterialTextView tileTitle2;

  @NonNull
  public final ImageView tileIcon2;

  @NonNull
  public final MaterialTextView tileTitle3;

  @NonNull
  public final ImageView tileIcon3;

  @NonNull
  public final MaterialTextView tileTitle4;

  @NonNull
  public final ImageView tileIcon4;

  /**
   * There are five title fields but four tile fields and four icon fields, so tileTitle5 has no
   * same-numbered tile or icon; code that walks the tiles by number must not assume matching
   * counts.
   */
  @NonNull
  public final MaterialTextView tileTitle5;

  /**
   * Assignments follow the parameter list one to one; _localFieldCount goes to ViewDataBinding
   * together with the component and root.
   */
  protected ItemSupportTopicTilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout tilesContainer,
      TextInputEditText searchInput, LinearLayoutCompat tilesList, ConstraintLayout tile1,
      ConstraintLayout tile2, ConstraintLayout tile3, ConstraintLayout tile4, TextView tileHeader,
      MaterialTextView tileTitle1, ImageView tileIcon1, MaterialTextView tileTitle2,
      ImageView tileIcon2, MaterialTextView tileTitle3, ImageView tileIcon3,
      MaterialTextView tileTitle4, ImageView tileIcon4, MaterialTextView tileTitle5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tilesContainer = tilesContainer;
    this.searchInput = searchInput;
    this.tilesList = tilesList;
    this.tile1 = tile1;
    this.tile2 = tile2;
    this.tile3 = tile3;
    this.tile4 = tile4;
    this.tileHeader = tileHeader;
    this.tileTitle1 = tileTitle1;
    this.tileIcon1 = tileIcon1;
    this.tileTitle2 = tileTitle2;
    this.tileIcon2 = tileIcon2;
    this.tileTitle3 = tileTitle3;
    this.tileIcon3 = tileIcon3;
    this.tileTitle4 = tileTitle4;
    this.tileIcon4 = tileIcon4;
    this.tileTitle5 = tileTitle5;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ItemSupportTopicTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportTopicTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which views the returned binding holds, and the result is cast
    // to ItemSupportTopicTilesBinding at this return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_el_support_topic_tiles, root, attachToRoot, component);
  }
}
