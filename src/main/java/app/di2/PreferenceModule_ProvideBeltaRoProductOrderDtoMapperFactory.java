/*
 * Supplies the BeltaRoProductOrderDtoMapper by calling the given PreferenceModule's provide method
 * with the text helper and date formatter, throwing a NullPointerException if that method returns
 * null.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideBeltaRoProductOrderDtoMapperFactory {
  public static BeltaRoProductOrderDtoMapper provideBeltaRoProductOrderDtoMapper(PreferenceModule instance, TextHelper textHelper, DateFormatter dateFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBeltaRoProductOrderDtoMapper(textHelper, dateFormatter));
  }
}
