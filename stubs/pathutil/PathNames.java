// Stands in for commons-io FilenameUtils (renamed): getPrefixLength, normalize and isSeparator for plain paths.
package pathutil;

import java.nio.file.Paths;

public final class PathNames {
    public static int prefixLength(String path) {
        return path.startsWith("/") ? 1 : 0;
    }

    /**
     * Unlike FilenameUtils, which returns null when a .. climbs above the start, this keeps it:
     * "../a" stays "../a". Backslashes are not turned into separators on Unix.
     */
    public static String normalize(String path) {
        if (path.isEmpty()) {
            return path;
        }
        String normalized = Paths.get(path).normalize().toString();
        return isSeparator(path.charAt(path.length() - 1)) && !normalized.endsWith("/") ? normalized + "/" : normalized;
    }

    public static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }
}
