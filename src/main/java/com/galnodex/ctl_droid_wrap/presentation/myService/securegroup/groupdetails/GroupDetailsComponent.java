package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

/**
 * Dependency injector for {@link GroupDetailsFragment}.
 */
public interface GroupDetailsComponent {
        /**
         * Calling this method makes {@link GroupDetailsFragment} to get injected. The object passed
         * in the argument is assigned with the dependencies.
         *
         * @param frag : object for injection.
         */
        void injectFragment(GroupDetailsFragment frag);
}
