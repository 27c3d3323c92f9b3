package telemetry;

/**
 * Frame data with the install referrer's two ids.
 */
public final class IdentityData {
    public final String primaryId;
    public final String secondaryId;

    public IdentityData(String primaryId, String secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }
}
