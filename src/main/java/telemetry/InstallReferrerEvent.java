package telemetry;

/**
 * The install referrer's two ids.
 */
public final class InstallReferrerEvent {
    public String primaryId;
    public String secondaryId;
}
