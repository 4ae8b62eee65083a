/*
 * Declares an empty class in this package, with no fields or methods.
 */
package com.galnodex.ctl_droid_wrap.model.blockcontent;

public class AllowedDeniedContent {
}
