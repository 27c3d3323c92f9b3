/*
 * Lowercase hex digits indexed by nibble value, so digits[10] is 'a'.
 */
package telemetry;

public final class HexUtil {
    public static final char[] digits = "0123456789abcdef".toCharArray();
}
