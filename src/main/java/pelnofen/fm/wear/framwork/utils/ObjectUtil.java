/*
 * Returns the first argument, or the fallback when it is null.
 */
package pelnofen.fm.wear.framwork.utils;

public class ObjectUtil {
    public static <T> T nonNullOrElse(T obj, T other) {
        return obj == null ? other : obj;
    }
}
