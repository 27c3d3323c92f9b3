package ml;

/**
 * A sparse vector: values[k] is the entry at position indices[k]; positions not listed are 0.
 */
public class SparseVector {
  public final int[] indices;
  public final double[] values;

  public SparseVector(int[] indices, double[] values) {
    this.indices = indices;
    this.values = values;
  }
}
