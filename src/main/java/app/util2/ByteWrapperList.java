/*
 * Holds ByteWrapperRegistry's PRIMARY and SECONDARY wrappers in a fixed two-entry array.
 */
package app.util2;

final class ByteWrapperList {
    static final ByteWrapper[] wrappers = {ByteWrapperRegistry.PRIMARY, ByteWrapperRegistry.SECONDARY};
}
