package thai;

import java.util.Collections;

import app.notification.OneSignalPushManager;

import opennlp.tools.sentdetect.lang.Factory;

/**
 * Sentence context generator for Thai: a space or a line break ends a sentence, and there are no
 * abbreviations.
 */
public class ThaiContextGenerator extends OneSignalPushManager {
  public ThaiContextGenerator() {
    super(Collections.emptySet(), Factory.thEosCharacters);
  }
}
