/*
 * Gives typed access to the views of R.layout.fragment_forgotusername_ext: an AppBarLayout, a
 * CollapsingToolbarLayout and a Toolbar, a username input with its TextInputLayout, two buttons,
 * an action row, a content root, a scroll container and three text views. The constructor stores
 * each view that a subclass passes in, and the static inflate methods create an instance from that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ForgotUsernameExtBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView helpText;

  /**
   * This is an androidx.appcompat Toolbar, so it can be passed to
   * AppCompatActivity.setSupportActionBar to act as the screen's action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters pair with fields by position. The two MaterialButton and three MaterialTextView
   * parameters share types, so reordering them compiles but changes which view each field names.
   */
  protected ForgotUsernameExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton primaryButton, MaterialButton secondaryButton,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentRoot,
      TextInputEditText usernameInput, LinearLayout actionRow, NestedScrollView scrollContainer,
      TextInputLayout usernameLayout, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView helpText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentRoot = contentRoot;
    this.usernameInput = usernameInput;
    this.actionRow = actionRow;
    this.scrollContainer = scrollContainer;
    this.usernameLayout = usernameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helpText = helpText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ForgotUsernameExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotUsernameExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the data binding mapper creates a ForgotUsernameExtBinding subclass
    // for this layout id. With attachToRoot false, root only supplies layout parameters.
    return (ForgotUsernameExtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgotusername_ext, root, attachToRoot, component);
  }
}
