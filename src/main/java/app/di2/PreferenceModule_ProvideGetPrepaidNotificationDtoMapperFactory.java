/*
 * Supplies the GetPrepaidNotificationDtoMapper from the PreferenceModule with only the text
 * helper; a null result throws a NullPointerException, and the notification preference repository
 * factory takes this type.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideGetPrepaidNotificationDtoMapperFactory {
  public static GetPrepaidNotificationDtoMapper provideGetPrepaidNotificationDtoMapper(PreferenceModule instance, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrepaidNotificationDtoMapper(textHelper));
  }
}
