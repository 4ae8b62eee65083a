/*
 * Injection entry point the component implements to fill a map fragment.
 */
package app.map;

import com.galnodex.ctl_droid_wrap.presentation.map.MapFragmentKt;

public interface MapFragmentInjector {
    void injectMapFragment(MapFragmentKt fragment);
}
