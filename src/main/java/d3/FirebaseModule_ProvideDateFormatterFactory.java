/*
 * Returns FirebaseModule.provideDateFormatter's formatter and throws a NullPointerException if
 * that method returns null.
 */
package d3;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideDateFormatterFactory {
  public static DateFormatter provideDateFormatter(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
