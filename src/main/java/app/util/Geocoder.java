/*
 * A suspend-style contract: geocode takes an address and a Continuation that receives a pair of
 * doubles.
 */
package app.util;

public interface Geocoder {
	Object geocode(String address, kotlin.coroutines.Continuation<? super kotlin.Pair<Double, Double>> continuation);
}
