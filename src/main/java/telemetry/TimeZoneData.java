package telemetry;

/**
 * Frame data with the device's time zone id.
 */
public final class TimeZoneData {
    public final String timeZone;

    public TimeZoneData(String timeZone) {
        this.timeZone = timeZone;
    }
}
