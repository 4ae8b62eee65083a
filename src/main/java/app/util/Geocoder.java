package app.util;

/**
 * Looks up an address and hands a pair of doubles to the continuation.
 */
public interface Geocoder {
	Object geocode(String address, if_.d_2<? super ff.n_2<Double, Double>> continuation);
}
