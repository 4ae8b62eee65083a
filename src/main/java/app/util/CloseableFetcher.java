/*
 * Contract for a source that returns a Kotlin Flow of O for a given sequence number and can be
 * closed.
 */
package app.util;

public interface CloseableFetcher<O> {
    kotlinx.coroutines.flow.Flow<O> fetch(long sequence);

    void close();

}
