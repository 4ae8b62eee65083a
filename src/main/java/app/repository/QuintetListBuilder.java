/*
 * Passes five values, in argument order, as an array to ImmutableListUtil.copyToUnmodifiableList
 * and returns the resulting raw List.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ImmutableListUtil;

import java.util.List;

public final class QuintetListBuilder {
  public static List listOfQuintet(Object first, Object second, Object third, Object fourth, Object fifth) {
    return ImmutableListUtil.copyToUnmodifiableList(new Object[]{first, second, third, fourth, fifth});
  }
}
