/*
 * Mutable holder for one Throwable, which stays null until it is assigned.
 */
package app.ui;

public class ErrorHolder {
    public Throwable cause;
}
