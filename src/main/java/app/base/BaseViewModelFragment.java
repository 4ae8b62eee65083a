package app.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

/**
 * Base of the Hilt fragment bases that hold a view model: the same dialog-capable screen base as
 * BaseFragment (bindTitle, setTabTypeface, copyToClipboard, ...), under the name those bases
 * extend.
 */
public abstract class BaseViewModelFragment<VM extends ViewModel> extends BaseFragment<VM> {

    /** The activity that shows this screen. */
    protected FragmentActivity getHostActivity() {
        // Throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }
}
