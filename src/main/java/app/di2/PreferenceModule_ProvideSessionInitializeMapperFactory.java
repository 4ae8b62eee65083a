/*
 * Supplies the SessionInitializeMapper from the PreferenceModule with the text helper, throwing a
 * NullPointerException on a null result; the SessionRepository factory takes this type.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideSessionInitializeMapperFactory {
  public static SessionInitializeMapper provideSessionInitializeMapper(PreferenceModule instance, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInitializeMapper(textHelper));
  }
}
