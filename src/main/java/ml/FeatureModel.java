package ml;

/**
 * The trained state of a classifier: the feature vectors and the number of categories they index.
 */
public class FeatureModel {
  public final SparseVector[] vectors;
  /** The number of categories. */
  public final int size;

  public FeatureModel(SparseVector[] vectors, int size) {
    this.vectors = vectors;
    this.size = size;
  }
}
