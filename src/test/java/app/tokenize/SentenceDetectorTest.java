/*
 * Trains a small OpenNLP sentence model in memory and checks that SentenceDetector, built on it,
 * splits a paragraph into four sentences. The sentences end in a period, an exclamation mark, a
 * question mark and a period, and Mr. and Dr. stay inside their sentence. Training reads the text
 * line by line through PlainTextByLineStream and SentenceSampleStream, and an abbreviation
 * dictionary goes to the factory.
 */
package app.tokenize;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import opennlp.tools.dictionary.Dictionary;
import opennlp.tools.sentdetect.SentenceDetectorFactory;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.sentdetect.SentenceSampleStream;
import opennlp.tools.util.PlainTextByLineStream;
import opennlp.tools.util.StringList;
import opennlp.tools.util.TrainingParameters;

public class SentenceDetectorTest {
  @Test public void splitsTextIntoSentences() throws Exception {
    // A small training text: one sentence a line, a blank line between documents.
    StringBuilder text = new StringBuilder();
    // Eight names times four lines gives 32 training sentences, split into eight documents.
    for (String name : new String[] {"Brown", "Smith", "Jones", "Green", "White", "Black", "Young", "King"}) {
      text.append("Mr. ").append(name).append(" went home early.\nDr. ").append(name).append(" saw the patient today.\n")
          .append("Did you call ").append(name).append("?\nWhat a day for ").append(name).append("!\n\n");
    }
    byte[] bytes = text.toString().getBytes(UTF_8);
    Dictionary abbreviations = new Dictionary();
    abbreviations.put(new StringList("Mr."));
    abbreviations.put(new StringList("Dr."));
    TrainingParameters params = TrainingParameters.defaultParams();
    // OpenNLP drops features seen fewer times than the cutoff, so 0 keeps the rare ones this small
    // text produces.
    params.put(TrainingParameters.CUTOFF_PARAM, 0);
    // In the factory, true sets useTokenEnd, and the null end-of-sentence characters leave the
    // factory's defaults in place.
    SentenceModel model = SentenceDetectorME.train("eng",
        new SentenceSampleStream(new PlainTextByLineStream(() -> new ByteArrayInputStream(bytes), UTF_8)),
        new SentenceDetectorFactory("eng", true, abbreviations, null), params);

    // The two spaces after the first sentence are absent from the result, so each returned
    // sentence is trimmed.
    String[] sentences = new SentenceDetector(model).sentDetect("Mr. Green met Dr. King at noon.  They talked for hours! Did they agree? Nobody knows.");

    assertArrayEquals(new String[] {"Mr. Green met Dr. King at noon.", "They talked for hours!", "Did they agree?", "Nobody knows."}, sentences);
  }
}
