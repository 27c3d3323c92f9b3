package model;

import java.util.HashMap;
import java.util.Map;

import ml.SparseVector;

/**
 * A classifier over features. Training turns the per-label counts of each feature (counts[i] for
 * features[i], indexed by label) into log P(feature | label), add-one smoothed, one entry per label.
 */
public abstract class BaseClassifier {
  public final String[] labels;
  public final ClassInfo classInfo;
  public final Map<String, SparseVector> vectors = new HashMap<String, SparseVector>();

  public BaseClassifier(SparseVector[] counts, String[] labels, String[] features) {
    this.labels = labels;
    this.classInfo = new ClassInfo(labels.length);
    double[] totals = new double[labels.length];
    for (SparseVector vector : counts) {
      for (int k = 0; k < vector.indices.length; ++k) totals[vector.indices[k]] += vector.values[k];
    }
    for (int i = 0; i < features.length; ++i) {
      double[] featureCounts = new double[labels.length];
      for (int k = 0; k < counts[i].indices.length; ++k) featureCounts[counts[i].indices[k]] += counts[i].values[k];
      int[] indices = new int[labels.length];
      double[] logProbabilities = new double[labels.length];
      for (int j = 0; j < labels.length; ++j) {
        indices[j] = j;
        logProbabilities[j] = StrictMath.log((featureCounts[j] + 1) / (totals[j] + features.length));
      }
      vectors.put(features[i], new SparseVector(indices, logProbabilities));
    }
  }

  public abstract int numberOfClasses();

  /** Returns P(label | tokens) for each label. */
  public abstract double[] predictProbabilities(String[] tokens);

  /** What training learned about the labels. */
  public static class ClassInfo {
    /** The number of labels. */
    public final int count;

    public ClassInfo(int count) {
      this.count = count;
    }
  }
}
