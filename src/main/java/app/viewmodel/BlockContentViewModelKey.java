/*
 * Returns the view model name, throwing if it is null.
 */
package app.viewmodel;

public final class BlockContentViewModelKey {

    public static String get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BlockContentViewModelName.getClassName());
    }
}
