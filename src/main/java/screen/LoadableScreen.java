package screen;

/**
 * Marks a screen part (fragment or view model) that loads its content and can map its errors.
 */
public interface LoadableScreen {
}
