package app.listener;

/** Told which row of a list was tapped, with the row's value where the list has one. */
public interface ItemClickListener {

    /**
     * position identifies the row; value is the row's value for lists that carry one.
     */
    void onItemClick(int position, String value);
}
