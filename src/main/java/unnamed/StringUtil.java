package unnamed;

public final class StringUtil {
  private StringUtil() {}

  /** Joins three parts into a builder sized to capacity. */
  public static String concat(String a, String b, String c, int capacity) {
    return new StringBuilder(capacity).append(a).append(b).append(c).toString();
  }

  /** A builder sized to capacity that already holds the four parts. */
  public static StringBuilder newBuilder(int capacity, String a, String b, String c, String d) {
    return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
  }

  /** Adds the length of s to n, for sizing builders. */
  public static int addLength(int n, String s) {
    return n + s.length();
  }
}
