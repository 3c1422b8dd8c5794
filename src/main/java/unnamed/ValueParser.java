/*
 * Contract for reading one value from a Lottie JSON reader, given a scale factor, failing with
 * ParseException.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface ValueParser {
  Object parse(JsonReader reader, float scale) throws ParseException;
}
