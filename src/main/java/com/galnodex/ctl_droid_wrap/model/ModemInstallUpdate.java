/*
 * Int codes 1 to 3 for modem flow modes, held in an annotation kept only in source.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModemInstallUpdate {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DEFAULT = 1, INSTALL_NEW_MODEM = 2, UPGRADE_MODEM = 3;
    }
}
