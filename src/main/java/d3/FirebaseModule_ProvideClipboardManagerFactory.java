/*
 * Gives the graph the clipboard manager from FirebaseModule.provideClipboardManager and throws a
 * NullPointerException if that method returns null.
 */
package d3;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideClipboardManagerFactory {
  public static ClipboardManager provideClipboardManager(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(context));
  }
}
