/*
 * Returns the fully qualified class name of MailingAddressViewModelExt as a string.
 */
package app.mailingaddress;

public final class ViewModelClassNames {

    public static String getClassName() {

        return "com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt";

    }
}
