/*
 * Base state for weighted counters: per-key log scores and a cached normalized map; toString
 * prints a ProbabilityDistribution's probabilities.
 */
package app.classify;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCounter<T> {

	public Map<T, Double> scores = new HashMap<T, Double>();

	public transient boolean dirty = false;
	public Map<T, Double> normalized;

	@Override public String toString() {  return ((ProbabilityDistribution<T>) this).getProbabilities().toString(); }
}
