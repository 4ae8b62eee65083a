/*
 * Supplies the fully qualified class name of the block-content view model.
 */
package app.viewmodel;

public final class BlockContentViewModelName {

    public static String getClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentViewModel";
    }
}
