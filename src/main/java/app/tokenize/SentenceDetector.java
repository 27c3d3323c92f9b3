/*
 * Splits text into sentences with a maximum entropy model. The constructor takes the classifier
 * from the model, plus the abbreviation set, end-of-sentence characters and useTokenEnd flag from
 * its factory. sentDetect finds every end-of-sentence character and keeps the last one in each
 * whitespace-free run. For each kept candidate it builds a feature context in the generator's
 * shared buffer and list and asks the model whether it ends a sentence. Recorded split positions
 * become trimmed spans, then strings; probabilities is cleared per call and shared, so an instance
 * serves one call at a time.
 */
package app.tokenize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import opennlp.tools.dictionary.Dictionary;
import opennlp.tools.ml.model.MaxentModel;
import opennlp.tools.sentdetect.DefaultEndOfSentenceScanner;
import opennlp.tools.sentdetect.SentenceDetectorFactory;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.sentdetect.lang.Factory;
import opennlp.tools.util.Span;
import opennlp.tools.util.StringUtil;

import app.notification.OneSignalPushManager;

import thai.ThaiContextGenerator;

public class SentenceDetector {
   /**
    * Its fields serve as the reusable feature buffer, feature list, abbreviation set and
    * end-of-sentence character set during sentDetect.
    */
   public final OneSignalPushManager contextGenerator;
   public final DefaultEndOfSentenceScanner charClasses;
   public MaxentModel maxentModel;
   public boolean useTokenEnd;
   /**
    * Filled by sentDetect in step with the recorded split positions, then with the final spans.
    */
   public List<Double> probabilities;

   public SentenceDetector(SentenceModel model) {
      this.probabilities = new ArrayList();
      SentenceDetectorFactory mlModel = model.getFactory();
      this.maxentModel = (MaxentModel)model.getArtifact("sent.model");
      char[] charArray = mlModel.getEOSCharacters();
      // A missing dictionary is loaded from the model's "abbreviations.dictionary" and stored back
      // on the factory, so later detectors reuse it.
      Dictionary abbreviationDictionary = mlModel.getAbbreviationDictionary();

      Object abbreviationSet;
      if(abbreviationDictionary != null) {
         abbreviationSet = abbreviationDictionary.asStringSet();
      } else {
         abbreviationSet = Collections.emptySet();
      }

      // End-of-sentence characters from the model take precedence; otherwise a character set from
      // Factory is used.
      if(charArray != null && charArray.length > 0) {
         this.contextGenerator = new OneSignalPushManager((Set)abbreviationSet, charArray);
      } else if(!"th".equals((Object)null) && !"tha".equals((Object)null)) {
         if(!"pt".equals((Object)null) && !"por".equals((Object)null)) {
            this.contextGenerator = new OneSignalPushManager((Set)abbreviationSet, Factory.defaultEosCharacters);
         } else {
            this.contextGenerator = new OneSignalPushManager((Set)abbreviationSet, Factory.ptEosCharacters);
         }
      } else {
         this.contextGenerator = new ThaiContextGenerator();
      }

      // The scanner makes the same choice, reading the characters from the factory again.
      char[] eosChars = mlModel.getEOSCharacters();
      if(eosChars != null && eosChars.length > 0) {
         this.charClasses = new DefaultEndOfSentenceScanner(eosChars);
      } else if(!"th".equals((Object)null) && !"tha".equals((Object)null)) {
         if(!"pt".equals((Object)null) && !"por".equals((Object)null)) {
            if("jpn".equals((Object)null)) {
               this.charClasses = new DefaultEndOfSentenceScanner(Factory.jpnEosCharacters);
            } else {
               this.charClasses = new DefaultEndOfSentenceScanner(Factory.defaultEosCharacters);
            }
         } else {
            this.charClasses = new DefaultEndOfSentenceScanner(Factory.ptEosCharacters);
         }
      } else {
         this.charClasses = new DefaultEndOfSentenceScanner(Factory.thEosCharacters);
      }

      // A missing setting is read from the model's "useTokenEnd" property and stored back on the
      // factory: false for a missing property or for any text other than "true", ignoring case.
      this.useTokenEnd = mlModel.isUseTokenEnd();
   }

   /**
    * Returns sentences as substrings of s in text order; empty or all-whitespace input gives an
    * empty array.
    */
   public String[] sentDetect(String s) {
      this.probabilities.clear();
      StringBuffer sb = new StringBuffer(s);
      char[] tokens = s.toCharArray();
      List<Integer> enders = new ArrayList();

      // Collects each index whose character is one of the scanner's end-of-sentence characters.
      for(int i = 0; i < tokens.length; ++i) {
         if(this.charClasses.getEOSCharacters().contains(tokens[i])) {
            enders.add(Integer.valueOf(i));
         }
      }

      List<Integer> positions = new ArrayList(enders.size());
      int index = 0;
      int fws = 0;

      for(int end = enders.size(); index < end; ++index) {
         int cint = enders.get(index).intValue();
         // fwe is the index just past the whitespace-free run that follows the candidate.
         int fwe = this.skipNonWhitespace(s, cint + 1);
         // Only the last end-of-sentence character of a run is tried: in "e.g. Hi" the dots at 1
         // and 3 share the run ending at 4, so 1 is skipped and 3 is tried.
         if(index + 1 >= end || enders.get(index + 1).intValue() >= fwe) {
            // A candidate before the last recorded sentence start is skipped, since with
            // useTokenEnd a start can lie past later candidates.
            if(positions.size() > 0 && cint < positions.get(positions.size() - 1).intValue()) {
               continue;
            }

            // collect the context features around the candidate end of sentence
            OneSignalPushManager generator = this.contextGenerator;
            // The generator's fields are cast and reused for each candidate, so the buffer and
            // list must be emptied after use.
            StringBuffer featureBuffer = (StringBuffer)generator.providerConfig;
            List features = (List)generator.requestHandler;
            Set abbreviations = (Set)generator.logger;
            Set eosCharacters = (Set)generator.apiClient;
            int lastIndex = sb.length() - 1;
            // sp and sn mark whitespace just before and just after the candidate.
            if(cint > 0 && StringUtil.isWhitespace(sb.charAt(cint - 1))) {
               features.add("sp");
            }

            if(cint < lastIndex && StringUtil.isWhitespace(sb.charAt(cint + 1))) {
               features.add("sn");
            }

            Character eosCharacter = sb.charAt(cint);
            // Line feed and carriage return are written as <LF> and <CR> so the feature text holds
            // no control character.
            features.add("eos=" + (eosCharacter.charValue() == '\n'?"<LF>":(eosCharacter.charValue() == '\r'?"<CR>":new String(new char[]{eosCharacter.charValue()}))));
            int prefixStart = OneSignalPushManager.findPreviousMatchRunStart(sb, cint);
            int c = cint;

            // An earlier end-of-sentence character inside the run becomes the prefix start and is
            // included, so before the final dot of "U.S." the prefix is ".S" when the run begins
            // at the "U".
            while(--c > prefixStart) {
               if(eosCharacters.contains(sb.charAt(c))) {
                  // the prefix starts at the nearest end-of-sentence character; this also ends the loop
                  prefixStart = c++;
               }
            }

            String prefix = sb.subSequence(prefixStart, cint).toString().trim();
            String previous = sb.subSequence(OneSignalPushManager.findPreviousMatchRunStart(sb, prefixStart), prefixStart).toString().trim();
            int suffixEnd = OneSignalPushManager.findNextMatchRunEnd(sb, cint, lastIndex);
            c = cint;

            // The suffix stops before the next end-of-sentence character after the candidate,
            // which is left out.
            while(++c < suffixEnd) {
               if(eosCharacters.contains(sb.charAt(c))) {
                  // the suffix ends at the nearest end-of-sentence character; this also ends the loop
                  suffixEnd = c;
                  --c;
               }
            }

            int nextStart = suffixEnd + 1;
            int nextEnd = OneSignalPushManager.findNextMatchRunEnd(sb, nextStart, lastIndex + 1);
            String suffix;
            String next;
            // A candidate on the last character has no text after it, so suffix and next stay
            // empty.
            if(cint == lastIndex) {
               suffix = "";
               next = "";
            } else {
               suffix = sb.subSequence(cint + 1, suffixEnd).toString().trim();
               next = sb.subSequence(nextStart, nextEnd).toString().trim();
            }

            featureBuffer.append("x=");
            featureBuffer.append(prefix);
            features.add(featureBuffer.toString());
            // The buffer is reset after every feature it builds.
            featureBuffer.setLength(0);
            if(!prefix.equals("")) {
               // A non-empty prefix also adds its length, for example "2" for "Dr".
               features.add(Integer.toString(prefix.length()));
               if(Character.isUpperCase(prefix.charAt(0))) {
                  features.add("xcap");
               }

               // This abbreviation test appends the candidate character, so prefix "Dr" with "."
               // looks up "Dr.", while previous, suffix and next are looked up as they stand.
               if(eosCharacter != null && abbreviations.contains(prefix + eosCharacter)) {
                  features.add("xabbrev");
               }
            }

            featureBuffer.append("v=");
            featureBuffer.append(previous);
            features.add(featureBuffer.toString());
            featureBuffer.setLength(0);
            if(!previous.equals("")) {
               if(Character.isUpperCase(previous.charAt(0))) {
                  features.add("vcap");
               }

               if(abbreviations.contains(previous)) {
                  features.add("vabbrev");
               }
            }

            featureBuffer.append("s=");
            featureBuffer.append(suffix);
            features.add(featureBuffer.toString());
            featureBuffer.setLength(0);
            if(!suffix.equals("")) {
               if(Character.isUpperCase(suffix.charAt(0))) {
                  features.add("scap");
               }

               if(abbreviations.contains(suffix)) {
                  features.add("sabbrev");
               }
            }

            featureBuffer.append("n=");
            featureBuffer.append(next);
            features.add(featureBuffer.toString());
            featureBuffer.setLength(0);
            if(!next.equals("")) {
               if(Character.isUpperCase(next.charAt(0))) {
                  features.add("ncap");
               }

               if(abbreviations.contains(next)) {
                  features.add("nabbrev");
               }
            }

            String[] context = (String[])features.toArray(new String[features.size()]);
            // Emptied so the next candidate starts with no features.
            features.clear();
            double[] sentProbs = this.maxentModel.eval(context);
            String bestOutcome = this.maxentModel.getBestOutcome(sentProbs);
            // The outcome "s" means the candidate ends a sentence.
            if(bestOutcome.equals("s")) {
               // fws is one past the last split character; a split whose character comes right
               // after it is not recorded, so two adjacent splitting characters give a single
               // boundary.
               if(fws != cint) {
                  // The stored position is where the next sentence starts: for "Hi. there" the dot
                  // at 2 gives 4, past the space; with useTokenEnd the rest of the run is skipped
                  // first.
                  positions.add(Integer.valueOf(this.useTokenEnd?this.skipWhitespace(s, this.skipNonWhitespace(s, cint + 1)):this.skipWhitespace(s, cint + 1)));
                  // The score of the chosen outcome is stored in step with the position.
                  this.probabilities.add(Double.valueOf(sentProbs[this.maxentModel.getIndex(bestOutcome)]));
               }

               fws = cint + 1;
            }
         }
      }

      int[] starts = new int[positions.size()];

      for(index = 0; index < starts.length; ++index) {
         starts[index] = positions.get(index).intValue();
      }

      Span[] spans;
      // Without splits the whole text, trimmed, is one sentence with probability 1.0, or there is
      // none when it is all whitespace.
      if(starts.length == 0) {
         index = s.length();
         int leftIndex = 0;

         for(; leftIndex < s.length() && StringUtil.isWhitespace(s.charAt(leftIndex)); ++leftIndex) {
            ;
         }

         while(index > 0 && StringUtil.isWhitespace(s.charAt(index - 1))) {
            --index;
         }

         if(index - leftIndex > 0) {
            this.probabilities.add(Double.valueOf(1.0D));
            spans = new Span[]{new Span(leftIndex, index)};
         } else {
            spans = new Span[0];
         }
      } else {
         index = starts.length;
         // Text after the last start forms one more span, given probability 1.0 if it is not
         // blank.
         boolean leftover = starts[starts.length - 1] != s.length();
         if(leftover) {
            index = starts.length + 1;
         }

         spans = new Span[index];
         int si = 0;

         Span chunk;
         for(; si < starts.length; ++si) {
            int start = si == 0?0:starts[si - 1];
            // Each span runs from the previous start, or 0, to this start and is trimmed of
            // surrounding whitespace.
            chunk = (new Span(start, starts[si])).trim((CharSequence)s);
            if(chunk.length() > 0) {
               spans[si] = chunk;
            } else {
               this.probabilities.remove(si);
            }
         }

         if(leftover) {
            chunk = (new Span(starts[starts.length - 1], s.length())).trim((CharSequence)s);
            if(chunk.length() > 0) {
               spans[spans.length - 1] = chunk;
               this.probabilities.add(Double.valueOf(1.0D));
            }
         }

         // Each span is rebuilt with the probability at its index.
         for(int i = 0; i < spans.length; ++i) {
            double prob = this.probabilities.get(i).doubleValue();
            Span span = spans[i];
            spans[i] = new Span(span.getStart(), span.getEnd(), span.getType(), prob);
         }
      }

      String[] sentences;
      if(spans.length != 0) {
         sentences = new String[spans.length];
         int i = 0;

         for(int sl = spans.length; i < sl; ++i) {
            Span s1 = spans[i];
            // Rejects a span that ends past the text.
            if(s1.getEnd() > s.length()) {
               throw new IllegalArgumentException("The span " + s1.toString() + " is outside the given text which has length " + s.length() + "!");
            }

            sentences[i] = s.subSequence(s1.getStart(), s1.getEnd()).toString();
         }
      } else {
         sentences = new String[0];
      }

      return sentences;
   }

   /**
    * Returns the first index at or after start that is not whitespace, or the text length.
    */
   public final int skipWhitespace(String sentence, int start) {
      while(start < sentence.length() && StringUtil.isWhitespace(sentence.charAt(start))) {
         ++start;
      }

      return start;
   }

   /**
    * Returns the first whitespace index at or after start, or the text length.
    */
   public final int skipNonWhitespace(String sentence, int start) {
      while(start < sentence.length() && !StringUtil.isWhitespace(sentence.charAt(start))) {
         ++start;
      }

      return start;
   }
}
