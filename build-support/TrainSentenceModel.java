// Trains the small English sentence model the app reads as R.raw.en_sent (read-aloud splits an
// article into sentences with it) from the committed text build-support/en_sent.train: one sentence
// a line, a blank line between documents; abbreviations the text uses are listed as such.
// Args: <training text> <model file to write>
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import opennlp.tools.dictionary.Dictionary;
import opennlp.tools.sentdetect.SentenceDetectorFactory;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.sentdetect.SentenceSampleStream;
import opennlp.tools.util.PlainTextByLineStream;
import opennlp.tools.util.StringList;
import opennlp.tools.util.TrainingParameters;

public class TrainSentenceModel {
    public static void main(String[] args) throws Exception {
        Dictionary abbreviations = new Dictionary();
        for (String a : new String[] {"Mr.", "Mrs.", "Dr.", "Inc.", "Corp.", "Ltd.", "Co.", "U.S.", "Jan.", "Feb.", "e.g."}) {
            abbreviations.put(new StringList(a));
        }
        TrainingParameters params = TrainingParameters.defaultParams();
        params.put(TrainingParameters.CUTOFF_PARAM, 0);
        SentenceModel model = SentenceDetectorME.train("eng",
                new SentenceSampleStream(new PlainTextByLineStream(() -> new FileInputStream(args[0]), StandardCharsets.UTF_8)),
                new SentenceDetectorFactory("eng", true, abbreviations, null), params);
        Path out = Path.of(args[1]);
        Files.createDirectories(out.toAbsolutePath().getParent());
        try (OutputStream os = new FileOutputStream(out.toFile())) {
            model.serialize(os);
        }
    }
}
