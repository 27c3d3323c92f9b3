package classifier;

import opennlp.tools.ml.ArrayMath;

import model.BaseClassifier;
import ml.SparseVector;

public class NaiveBayesClassifier extends BaseClassifier {


    public NaiveBayesClassifier(SparseVector[] vectors, String[] labels, String[] features) {
        super(vectors, labels, features);
    }

    @Override
    public int numberOfClasses() {
        return labels.length;
    }

    @Override
    public double[] predictProbabilities(String[] tokens) {
        // First determine the unnormalized class probabilities.
        // Do this for numerical stability in log space.
        int classCount = this.classInfo.count;
        // Each class starts at 0. If no token is known, every class ends equal and gets
        // 1/classCount.
        double[] classProbabilities = new double[classCount];

        for (int i = 0; i < tokens.length; i++) {
            // Repeated tokens add their weights once per occurrence.
            SparseVector vector = this.vectors.get(tokens[i]);

            // We haven't seen this word, so no information is gained
            if (vector == null)
                continue;


                double[] values = vector.values;
                int[] indices = vector.indices;
                // Every index must be below classCount.
                for (int j = 0; j < indices.length; ++j)
                    classProbabilities[indices[j]] += 1.0 * values[j];
        }

        // Calculate and subtract the normalizing term so that we can model a probability
        // distribution p(classes|tokens). The normalizing term is just the logarithm of the
        // sum of the unnormalized and exponentiated class probabilities.

        double normalizingTerm = classProbabilities[ArrayMath.argmax(classProbabilities)];
        // Subtracting the maximum keeps every exp at most 1, which avoids overflow. For scores
        // [1000, 999] the sum is 1 + e^-1 ≈ 1.368, giving probabilities ≈ 0.731 and 0.269.
        double normalizingSum = 0;

        for (int i = 0; i < classCount; ++i) {
            // Impossible 0 classProbability will not have any contribution to sum
            if (classProbabilities[i] != Double.NEGATIVE_INFINITY)
                normalizingSum += StrictMath.exp(classProbabilities[i] - normalizingTerm);
        }
        normalizingTerm += StrictMath.log(normalizingSum);

        for (int i = 0; i < this.labels.length; ++i)
            classProbabilities[i] = StrictMath.exp(classProbabilities[i] - normalizingTerm);

        return classProbabilities;
    }
}
