/*
 * Injects a view model into the given block-content fragment.
 */
package app.viewmodel;

import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragment;

public interface BlockContentInjector {
    void injectViewModel(BlockContentFragment fragment);
}
