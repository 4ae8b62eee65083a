package items;

/**
 * One choice of a pick list: the text shown for it and the value it stands for.
 */
public class SelectItem<T> {

    private final String title;

    private final T data;

    public SelectItem(String title, T data) {
        this.title = title;
        this.data = data;
    }

    /**
     * All three getters return the same title.
     */
    public String getTitle() {
        return title;
    }

    public String getDisplayText() {
        return title;
    }

    public String getLabel() {
        return title;
    }

    /**
     * Whatever was passed in, null included.
     */
    public T getData() {
        return data;
    }
}
