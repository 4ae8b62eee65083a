/*
 * Binds the fragment_map layout, exposing an app bar, a progress indicator, two ConstraintLayouts,
 * a FragmentContainerView, four MaterialTextViews and two included layout bindings. A subclass
 * passes every view into the protected constructor, which stores them in final fields after
 * initialising ViewDataBinding. The static inflate methods return the binding from
 * ViewDataBinding.inflateInternal, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * Nullable binding of an included layout; check for null before using it.
   */
  @Nullable
  public final LayoutPairBinding mapHeader;

  /**
   * Also nullable, independently of mapHeader, so each one needs its own check.
   */
  @Nullable
  public final DualTextBinding mapFooter;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView distanceText;

  @NonNull
  public final MaterialTextView statusText;

  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearProgressIndicator progressBar,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout,
      FragmentContainerView mapContainer, @Nullable LayoutPairBinding mapHeader,
      @Nullable DualTextBinding mapFooter, MaterialTextView titleText,
      MaterialTextView addressText, MaterialTextView distanceText,
      MaterialTextView statusText) {
    // Only the two included bindings are annotated nullable in this constructor; every plain view
    // argument is expected to be present.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.mapContainer = mapContainer;
    this.mapHeader = mapHeader;
    this.mapFooter = mapFooter;
    this.titleText = titleText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.statusText = statusText;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the fragment_map layout's binding extends this class; with
    // attachToRoot false the view is returned unattached, and root serves at most for layout
    // params.
    return (FragmentMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);
  }
}
