/*
 * Two small StringBuilder helpers: one creates a builder from a start string, and the other
 * appends two strings and returns the resulting text.
 */
package text;

/**
 * The app's outlined string building helpers.
 */
public final class StringHelper {

    public static String appendAll(StringBuilder builder, String first, String second) {
        // Returns the builder's whole content, including anything appended before this call, not
        // just first followed by second.
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
