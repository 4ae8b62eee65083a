/*
 * Abstract binding base that holds two protected strings, headerText and footerText, for
 * subclasses; its constructor passes all three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
  protected String headerText;

  protected String footerText;

  protected AbstractTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
