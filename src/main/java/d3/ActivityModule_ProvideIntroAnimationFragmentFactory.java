/*
 * Obtains an IntroAnimationFragment from the module and fails with NullPointerException if the
 * module returns null.
 */
package d3;

import app.intro.IntroAnimationFragment;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideIntroAnimationFragmentFactory {
  public static IntroAnimationFragment provideIntroAnimationFragment(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntroAnimationFragment());
  }
}
