package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

/**
 * Supplies the fully qualified class name of the viewmodel.
 *
 * @see GroupDetailsViewModelKeyProvider
 * @see GroupDetailsViewModel
 */
public final class GroupDetailsViewModelClassName {
        public static String getViewModelClassName() {
                // This string has to match the fully qualified name of GroupDetailsViewModel, so
                // it must change whenever the class is moved or renamed.
                return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModel";
        }
}
