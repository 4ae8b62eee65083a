/*
 * Three visibility choices: SHOW, HIDE and NONE.
 */
package app.ui;

public enum VisibilityMode {
    SHOW, HIDE, NONE
}
