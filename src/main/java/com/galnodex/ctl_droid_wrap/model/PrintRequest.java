package com.galnodex.ctl_droid_wrap.model;

/** A request to print the installed modem's network details (the print icon's event). */
public class PrintRequest {
}
