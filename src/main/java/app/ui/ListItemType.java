/*
 * Constants tagging list rows: headers, dividers, footers, item variants and failure states.
 */
package app.ui;

public enum ListItemType {
    DEFAULT,
    EMPTY,
    NONE,
    HEADER,
    DIVIDER,
    FOOTER,
    ITEM,
    ITEM_ONE,
    ITEM_TWO,
    ITEM_THREE,
    ITEM_FOUR,
    ITEM_FIVE,
    FAILURE,
    ITEM_INDIVIDUAL
}
