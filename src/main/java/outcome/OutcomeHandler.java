package outcome;

import com.onesignal.q1_2;

import config.ProviderConfig;

import outcome.request.MeasureOutcomeRequest;
import outcome.request.RequestHandler;

/**
 * Sends outcome events to the "outcomes/measure" endpoint.
 */
public class OutcomeHandler implements RequestHandler {
  public OutcomeHandler(q1_2 logger, ProviderConfig config, MeasureOutcomeRequest request) {
  }
}
