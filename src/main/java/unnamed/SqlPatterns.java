package unnamed;

/**
 * Builds LIKE patterns that are bound as parameters.
 */
public final class SqlPatterns {
  public static String wrap(String a, String s, String b) {
    return a + s + b;
  }
}
