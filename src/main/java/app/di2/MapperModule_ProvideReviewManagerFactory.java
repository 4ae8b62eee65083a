/*
 * Returns the ReviewManager that MapperModule makes for the context; Dagger's Preconditions throws
 * NullPointerException if it is null.
 */
package app.di2;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideReviewManagerFactory {
  public static ReviewManager provideReviewManager(MapperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(context));
  }
}
