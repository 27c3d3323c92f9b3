package app.classify;

import ml.FeatureModel;
import ml.SparseVector;

/**
 * Feature model that also carries a per-index value sum and a total count, both used for
 * smoothing.
 */
public class FeatureStats extends FeatureModel {
  /** The number of features in the feature expansion for this model. */
  public long totalCount;
  /** The summed vector values for each index.*/
  public double[] featureSums;

  public FeatureStats(SparseVector[] vectors, int size, double[] featureSums, long totalCount) {
    super(vectors, size);
    this.featureSums = featureSums;
    this.totalCount = totalCount;
  }
}
