package outcome;

import com.onesignal.q1_2;

import config.ProviderConfig;

import outcome.request.MeasureSourcesOutcomeRequest;
import outcome.request.RequestHandler;

/**
 * Sends outcome events to the sources-aware "outcomes/measure_sources" endpoint.
 */
public class SourcesOutcomeHandler implements RequestHandler {
  public SourcesOutcomeHandler(q1_2 logger, ProviderConfig config, MeasureSourcesOutcomeRequest request) {
  }
}
