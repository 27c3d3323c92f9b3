/*
 * Builds per-word count vectors from two tiny labelled corpora and checks that two Naive Bayes
 * implementations, with 0.05 and add-one smoothing, return the expected posteriors.
 */
package app.classify;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

import ml.SparseVector;

public class NaiveBayesClassifiersTest {
  static final String[] CATEGORIES = {"spam", "ham"};
  static final String[][] DOCS = {{"win cash", "cash now"}, {"lunch now", "lunch soon"}};
  /**
   * Filled by countVectors in the same order as the vectors it returns, so index i of the
   * vocabulary names vector i; a second call would append duplicates.
   */
  final List<String> words = new ArrayList<String>();

  /** One vector per word: how often it occurs in each category's examples. */
  SparseVector[] countVectors() {
    TreeMap<String, double[]> counts = new TreeMap<String, double[]>();
    for (int c = 0; c < DOCS.length; ++c)
      for (String doc : DOCS[c])
        for (String word : doc.split(" ")) counts.computeIfAbsent(word, w -> new double[2])[c]++;
    List<SparseVector> vectors = new ArrayList<SparseVector>();
    for (String word : counts.keySet()) {
      double[] n = counts.get(word);
      words.add(word);
      // Index 0 is spam and 1 is ham, and zero counts are left out: "win" becomes {0: 1}, "lunch"
      // {1: 2}, "now" {0: 1, 1: 1}.
      vectors.add(n[0] == 0 ? new SparseVector(new int[] {1}, new double[] {n[1]})
          : n[1] == 0 ? new SparseVector(new int[] {0}, new double[] {n[0]})
          : new SparseVector(new int[] {0, 1}, n));
    }
    return vectors.toArray(new SparseVector[0]);
  }

  @Test public void learnsFromLabelledExamplesAndClassifiesNewOnes() {
    SparseVector[] vectors = countVectors();
    String[] vocabulary = words.toArray(new String[0]);

    // P(word|c) = (count + 0.05) / (5 words * 0.05 + 4 words in c), equal priors.
    double[] p = new NaiveBayesClassifier(vectors, vocabulary, CATEGORIES).predict(new String[] {"cash", "win"});
    assertEquals(2.05 * 1.05 / (2.05 * 1.05 + 0.05 * 0.05), p[0], 1e-9);
    assertEquals(1, p[0] + p[1], 1e-9);

    // Add-one smoothing: P(word|c) = (count + 1) / (4 + 5 words); ham 3/9 * 2/9 against spam 1/9 * 1/9.
    double[] q = new classifier.NaiveBayesClassifier(vectors, CATEGORIES, vocabulary)
        .predictProbabilities(new String[] {"lunch", "soon", "unseen"});
    // Whatever factor the unknown word adds, this value holds only if that factor is equal for
    // both categories.
    assertEquals(6.0 / 7, q[1], 1e-9);
    assertEquals(1.0 / 7, q[0], 1e-9);
  }
}
