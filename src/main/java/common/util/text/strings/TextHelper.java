package common.util.text.strings;

/**
 * Small string-building helpers.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /**
     * Appends the parts in order to the builder and returns the builder's whole text.
     */
    public static String append(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A new builder starting with the given text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
