/*
 * Platform line separator, read once from the system property.
 */
package telemetry;

public final class LineSeparator {

    public static final String lineSeparator = System.getProperty("line.separator");
}
