package app.util;

/**
 * Fetches a result for a sequence number. Call close() once no more fetches are needed.
 */
public interface CloseableFetcher<O> {
    cg.d_2<O> fetch(long sequence);

    void close();

}
