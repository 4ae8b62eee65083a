/*
 * A final class with no fields, methods or constructors of its own.
 */
package com.galnodex.ctl_droid_wrap.model;

public final class ModelMarker {
}
