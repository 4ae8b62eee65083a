/*
 * Binds the fragment_pdf layout, which pairs a PDFView from the imported pdfviewer library with a
 * toolbar typed DownloadItemBinding. The three-argument inflate adds the default binding component
 * and delegates to the four-argument overload. That overload's inflateInternal call inflates the
 * layout and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfBinding extends ViewDataBinding {
  /**
   * A PDFView renders nothing until a document source is loaded into it, for example with fromUri
   * or fromFile followed by load().
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final DownloadItemBinding toolbar;

  protected PdfBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView,
      DownloadItemBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
  }
}
