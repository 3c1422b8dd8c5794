package unnamed;

public final class Utils {
  private Utils() {}

  /** The text followed by the number, e.g. concat(7, "Unable to parse HashType: "). */
  public static String concat(int value, String text) {
    return text + value;
  }

  /** Linear interpolation from start towards end by fraction, added to base. */
  public static float interpolate(float end, float start, float fraction, float base) {
    return base + fraction * (end - start);
  }
}
