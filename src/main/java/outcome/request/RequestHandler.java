package outcome.request;

/**
 * Stores and sends outcome events through one version of the outcomes endpoint.
 */
public interface RequestHandler {
}
