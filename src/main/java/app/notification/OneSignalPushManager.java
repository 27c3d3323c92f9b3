/*
 * Builds the outcome request handler that matches the current provider configuration, and offers
 * two static helpers that locate whitespace runs in text. The handler methods cast the untyped
 * fields, so they work only on an instance built by the constructor taking a logger, API client
 * and two stores. The other constructors put pools, sets, buffers or consumers into the same
 * fields.
 */
package app.notification;

import androidx.constraintlayout.core.SolverVariable;

import com.onesignal.d3_2;
import com.onesignal.i3_2;
import com.onesignal.j0_2;
import com.onesignal.q1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import androidx.core.util.Pools;

import config.ProviderConfig;

import outcome.request.MeasureOutcomeRequest;
import outcome.request.MeasureSourcesOutcomeRequest;
import outcome.OutcomeHandler;
import outcome.request.RequestHandler;
import outcome.SourcesOutcomeHandler;

import kotlin.jvm.internal.Intrinsics;

import functions.Consumer;
import functions.Producer;

import opennlp.tools.util.StringUtil;

public class OneSignalPushManager {
  public Object logger;
  public Object apiClient;
  public Object providerConfig;

  public Object requestHandler;

  public OneSignalPushManager() {
    providerConfig = new Pools.SimplePool<>(256);
    requestHandler = new Pools.SimplePool<>(256);
    logger = new Pools.SimplePool<>(256);
    apiClient = new SolverVariable[32];
  }

  public OneSignalPushManager(q1_2 logger, d3_2 apiClient, i3_2 sessionStore, j0_2 configStore) {
    super();
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.logger = logger;
    this.apiClient = apiClient;
    Intrinsics.checkNotNull(sessionStore);
    Intrinsics.checkNotNull(configStore);

    this.providerConfig = new ProviderConfig(logger, sessionStore, configStore);
  }

  public OneSignalPushManager(Set set, char[] chars) {
    this.logger = set;
    apiClient = new HashSet<>();
    for (char ch : chars) {
      ((Set) apiClient).add(ch);
    }
    providerConfig = new StringBuffer();
    requestHandler = new ArrayList<>();
  }

  public OneSignalPushManager(Consumer primaryConsumer, Consumer secondaryConsumer, Producer primaryProducer, Producer secondaryProducer) {
    this.providerConfig = primaryConsumer;
    this.requestHandler = secondaryConsumer;
    this.logger = primaryProducer;
    this.apiClient = secondaryProducer;
  }

  /**
   * Returns the index of the last character of the first run of matching characters after
   * {@code index}, or {@code end} if no matching character is found before {@code end}.
   */
  public static int findNextMatchRunEnd(CharSequence sequence, int index, int end) {
    // Scanning starts after index. For "ab  c" with index 0 and end 5, whitespace is first found
    // at 2 and the run continues to 3, so 3 is returned; the run is followed up to the sequence
    // length, not end.
    while (++index < end) {
      if (StringUtil.isWhitespace(sequence.charAt(index))) {
        while (true) {
          int length = sequence.length();
          int next = index + 1;
          if (length <= next || !StringUtil.isWhitespace(sequence.charAt(next))) {
            return index;
          }
          index = next;
        }
      }
    }
    return end;
  }

  /**
   * Returns the index of the first character of the nearest run of matching characters before
   * {@code index}, or 0 if there is none.
   */
  public static int findPreviousMatchRunStart(CharSequence sequence, int index) {
    // Walks back from index - 1 to the nearest whitespace, and position 0 is never tested. For "a
    // bc" with index 4 it stops at 2, then extends left to 1 and returns 1.
    while (--index > 0 && !StringUtil.isWhitespace(sequence.charAt(index))) {}
    if (index > 0 && StringUtil.isWhitespace(sequence.charAt(index))) {
      int previous;
      for (; index > 0; index = previous) {
        previous = index - 1;
        if (!StringUtil.isWhitespace(sequence.charAt(previous))) {
          break;
        }
      }
      return index;
    }
    return 0;
  }

  public RequestHandler createRequestHandler() {
    // An enabled configuration gets a sources handler, otherwise a plain outcome handler; each
    // wraps a new request over apiClient.
    return ((ProviderConfig) providerConfig).isEnabled() ? new SourcesOutcomeHandler((q1_2) logger, (ProviderConfig) providerConfig, new MeasureSourcesOutcomeRequest((d3_2) apiClient)) : new OutcomeHandler((q1_2) logger, (ProviderConfig) providerConfig, new MeasureOutcomeRequest((d3_2) apiClient));
  }

  public RequestHandler getHandler() {
    // With requestHandler null, as the logger constructor leaves it, a new handler is built on
    // every call.
    return requestHandler != null ? chooseHandler() : createRequestHandler();
  }

  public RequestHandler chooseHandler() {
    RequestHandler handler;
    // Reuses the stored handler only when its type matches the current enabled state; a mismatch
    // builds a new one without storing it.
    if (!((ProviderConfig) providerConfig).isEnabled() && requestHandler instanceof OutcomeHandler)
      handler = (OutcomeHandler) requestHandler;
    else if (((ProviderConfig) providerConfig).isEnabled() && requestHandler instanceof SourcesOutcomeHandler)
      handler = (SourcesOutcomeHandler) requestHandler;
    else
      return createRequestHandler();
    Intrinsics.checkNotNull(handler);
    return handler;
  }
}
