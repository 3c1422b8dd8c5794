package unnamed;

/** Thrown when a value cannot be read. */
public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }
}
