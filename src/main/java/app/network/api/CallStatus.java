/*
 * Enumerates call progress states, including one for an unknown product.
 */
package app.network.api;

public enum CallStatus {
    NOT_INVOKED, INTERMEDIATE, SUCCESS, FAILURE, PRODUCT_UNKNOWN;
}
