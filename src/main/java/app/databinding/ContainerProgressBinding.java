/*
 * Holds the two views of a container layout, a FragmentContainerView and a
 * LinearProgressIndicator, as final fields set once by a subclass through the protected
 * constructor, which first initialises ViewDataBinding with the component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ContainerProgressBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearProgressIndicator progressBar;

  protected ContainerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, LinearProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }
}
