package app.viewmodel;

/**
 * Builds a key from the view model class name, so renaming that class changes the key.
 */
public final class BlockContentViewModelKey implements ef.a_2 {

    public static String get() {
        return ee.b_2.c(BlockContentViewModelName.getClassName());
    }
}
