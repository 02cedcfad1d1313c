package text;

/**
 * The app's outlined text joining helpers.
 */
public final class FormTextBuilder {

    public static String join(StringBuilder builder, String first, String second) {
        return StringHelper.appendAll(builder, first, second);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return StringHelper.appendAll(builder, first, second);
    }

    public static StringBuilder toDirectory(String path) {
        return new StringBuilder(path);
    }
}
