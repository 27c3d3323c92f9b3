package ml;

import java.util.HashMap;
import java.util.Map;

/**
 * A classifier over words: vectors[i] holds the per-category counts of words[i].
 */
public abstract class BaseClassifier {
  public final Map<String, SparseVector> vectorsByWord = new HashMap<String, SparseVector>();
  public FeatureModel model;

  public BaseClassifier(SparseVector[] vectors, String[] words, String[] categories) {
    for (int i = 0; i < words.length; ++i) {
      vectorsByWord.put(words[i], vectors[i]);
    }
  }

  /** Returns one probability per category for the given features. */
  public abstract double[] predict(String[] features);
}
