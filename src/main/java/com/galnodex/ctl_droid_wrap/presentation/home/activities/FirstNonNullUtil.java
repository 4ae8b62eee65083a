package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import java.util.Objects;

/**
 * Util class to check for first non null objetc.
 */
public final class FirstNonNullUtil
{
  /**
   * Returns obj if it is non-null; otherwise returns defaultObj, and throws NullPointerException
   * if both are null.
   */
  public static Object firstNonNull(Object obj, Object defaultObj)
  {
    return (obj != null) ? obj : Objects.requireNonNull(defaultObj, "defaultObj");
  }
}
