/*
 * An empty final class that holds no fields, constructors or methods.
 */
package com.galnodex.ctl_droid_wrap;

public final class EmptyHolderP {}
