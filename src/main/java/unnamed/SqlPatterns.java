package unnamed;

/**
 * Builds LIKE patterns that are bound as parameters.
 */
public final class SqlPatterns {
  public static String wrap(String prefix, String text, String suffix) {
    return prefix + text + suffix;
  }
}
