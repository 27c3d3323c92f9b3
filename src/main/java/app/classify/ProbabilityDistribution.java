/*
 * Sums log-weights per key and turns them into probabilities by exponentiating each score relative
 * to the largest and dividing by the total, caching that map until the next addLogWeight.
 */
package app.classify;

import java.util.HashMap;
import java.util.Map;

public class ProbabilityDistribution<T> extends AbstractCounter<T> {

	public void addLogWeight(T key, double weight, int count) {
		// Invalidates the cache; in this class dirty == true means normalized is current.
		dirty = false;
		Double value = scores.get(key);
		if (value == null) value = 0d;
		value += count * StrictMath.log(weight);
		scores.put(key, value);
	}

	public final Map<T, Double> getProbabilities() {
		if (dirty) return normalized;
		Map<T, Double> normalized = new HashMap<T, Double>();
		double max = Double.NEGATIVE_INFINITY;
		for (Map.Entry<T, Double> entry : scores.entrySet()) {
			Double v = entry.getValue();
			if (v != null && v > max) max = v;
		}
		double sum = 0;
		for (Map.Entry<T, Double> entry : scores.entrySet()) {
			T key = entry.getKey();
			Double v = entry.getValue();
			if (v != null) {
				// Shifting by the max keeps exp from underflowing: scores -1000 and -1001 become 1
				// and about 0.37, then 0.73 and 0.27 after dividing by the sum.
				double scaled = StrictMath.exp(v - max);
				if (!Double.isNaN(scaled)) {
					sum += scaled;
					normalized.put(key, scaled);
				}
			}
		}
    for (Map.Entry<T,Double> entry : normalized.entrySet()) {
      T key = entry.getKey();
      Double v = entry.getValue();
      if (v != null && sum > Double.MIN_VALUE) {
        normalized.put(key, v / sum);
      }
    }
		this.normalized = normalized;
		this.dirty = true;
		return normalized;
	}
}
