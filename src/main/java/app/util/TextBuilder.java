/*
 * Holds a string and a precision fixed at 3 by the constructor, and both fields are final.
 */
package app.util;

public class TextBuilder {
    private final String text;
    private final int precision;

    public TextBuilder(String text) {
        this.text = text;
        this.precision = 3;
    }

    public TextBuilder withText(String text) {
        return this;
    }
}
