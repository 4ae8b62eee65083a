package app.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the Hilt fragment bases that hold a view model: the same dialog-capable screen base as
 * BaseFragment (bindTitle, setTabTypeface, copyToClipboard, ...), under the name those bases
 * extend.
 */
public abstract class BaseViewModelFragment<VM extends ViewModel> extends BaseFragment<VM> {
}
