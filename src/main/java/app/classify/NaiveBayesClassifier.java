package app.classify;

import java.util.Arrays;

import ml.BaseClassifier;
import ml.FeatureModel;
import ml.SparseVector;

/**
 * An implementation of a Naive Bayes Classifier.
 */
public class NaiveBayesClassifier extends BaseClassifier {
  /** Pseudo count to help with counting smoothing **/
  private static final double PSEUDO_COUNT = 0.05;

  public NaiveBayesClassifier( SparseVector[] vectors, String[] words, String[] categories) {
    super(vectors, words, categories);
    // Compute the weights
    double[] featureSums = new double[categories.length];
    // Every vector index must be below categories.length, or this loop throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < vectors.length; ++i) {
      SparseVector vector = vectors[i];
      for (int k = 0; k < vector.indices.length; ++k) {
        int featureIndex = vector.indices[k];
        double value = vector.values[k];
        featureSums[featureIndex] += value;
      }
    }

    // Set the model
    model =  new FeatureStats(vectors, categories.length, featureSums, words.length);
  }

  @Override public double[] predict(String[] features) {
    // Get the input cache
    int size = model.size;
    double[] result = new double[size];
    SparseVector[] cache = new SparseVector[features.length];
    Arrays.fill(result, 0.0);
    for (int i = 0; i < features.length; ++i) {
      // A null entry contributes nothing, because it is skipped when scoring.
      cache[i] = vectorsByWord.get(features[i]);
    }

    // Accumulate scores
    FeatureModel model = this.model;
    // Get stats (if they exist)
    ProbabilityDistribution<Integer> probabilities = new ProbabilityDistribution<Integer>();
    // Without FeatureStats the sums are zeros and the total count is 0.
    double[] featureSums = model instanceof FeatureStats ? ((FeatureStats) model).featureSums : new double[size];
    long totalCount = model instanceof FeatureStats ? ((FeatureStats) model).totalCount : 0;

    // Compute P(feature | cat)
    for (int i = 0; i < cache.length; ++i) {
      if (cache[i] != null) {
        SparseVector vector = cache[i];
        int k = 0;
        double[] vals = vector.values;
        // Assumes vector.indices is ascending. Categories past the vector's last index get the
        // smoothed term of a zero count.
        for (int j = 0; j < featureSums.length; ++j) {
          double thisValue = 0.0;
          // Get the current feature value
          if (k < vector.indices.length && vector.indices[k] == j) {
            thisValue = vals[k];
            k += 1;
          }
          // Smoothed estimate. For example, value 0, totalCount 100 and sum 20 give 0.05 / (5 +
          // 20) = 0.002.
          double d0 = (thisValue + PSEUDO_COUNT) * 1;
          double d1 = (totalCount * PSEUDO_COUNT) + featureSums[j];
          double d2 = d0 / d1;
          probabilities.addLogWeight(j, d2, 1);
        }
      }
    }

    // Compute P(category)
    double denominator = 0;
    for (int i = 0; i < featureSums.length; ++i) {
      denominator += featureSums[i];
    }
    for (int i = 0; i < featureSums.length; ++i) {
      // If every sum is 0, each factor is 0/0 = NaN, and getProbabilities drops those keys.
      double factor = featureSums[i] / denominator;
      probabilities.addLogWeight(i, factor, 1);
    }

    // Set score
    for (int i = 0; i < featureSums.length; ++i) {
      // After the first call the normalized map is cached, so later calls in this loop do not
      // renormalise.
      Double val = probabilities.getProbabilities().get(i);
      if (val == null) val = 0.0;
      result[i] = val;
    }

    return result;
  }
}
