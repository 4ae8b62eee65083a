/*
 * Passes two values, in argument order, as an array to ImmutableListUtil.copyToUnmodifiableList
 * and returns its raw List.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ImmutableListUtil;

import java.util.List;

public final class PairListBuilder {
  public static List listOfPair(Object first, Object second) {
    return ImmutableListUtil.copyToUnmodifiableList(new Object[]{first, second});
  }
}
