/*
 * Returns the value, or the default when the value is null.
 */
package fm.pelnofen.wear.util;

public class ObjectUtil {
    public static <T> T nonNullOrElse(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
