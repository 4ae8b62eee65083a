/*
 * Mutable pair of a String key and a value of any type, held in public fields.
 */
package app.util;

public class NamedValue<T> {

    public String key;
    public T      value;

    public NamedValue(String key, T value) {
        this.key   = key;
        this.value = value;
    }
}
