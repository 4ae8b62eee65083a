package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

public abstract class NotificationState {
     /**
      * Only Content exists; its status tells the screen what just happened.
      */
     public static class Content extends NotificationState {
        // 1 initial, 2 postpaid preferences saved, 3 prepaid preferences loaded, 4 prepaid preferences saved
        int status = 1;
        String message = "";
    }
}
