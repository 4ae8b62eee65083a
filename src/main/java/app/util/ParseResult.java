/*
 * Three marker subclasses for an empty, a failed or a parsed outcome. None of them carries data.
 */
package app.util;

public abstract class ParseResult {

    public static final class EmptyResult extends ParseResult {
    }

    public static final class FailedResult extends ParseResult {
    }

    public static final class ParsedResult extends ParseResult {
    }

}
