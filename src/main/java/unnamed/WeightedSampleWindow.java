/*
 * Keeps recent float samples with integer weights and caps their total weight at capacity by
 * trimming the oldest ones. It answers weighted percentile queries. One list is re-sorted lazily,
 * by insertion order before each add and by value before each query, and sortState records which
 * order it holds. Removed samples go into a five-slot pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WeightedSampleWindow {

    public static final Comparator<Sample> byOrder = ( s1,  s2) -> s1.order - s2.order;
    public static final Comparator<Sample> byValue = ( s1,  s2) -> Float.compare(s1.value, s2.value);

    public static class Sample {
        public int order;
        public int weight;
        public float value;
    }

    public final Sample[] pool;
    public final ArrayList<Sample> samples;
    public final int capacity;

    public int nextOrder;
    public int totalWeight;
    public int sortState;
    public int poolSize;

    public WeightedSampleWindow(int capacity) {
        this.capacity = capacity;
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        // -1 matches neither sort state, so the first sort call always sorts.
        this.sortState = -1;
    }

    public void add(int weight, float value) {
        sortByOrder();
        Sample sample;
        if (poolSize > 0) {
            sample = pool[--poolSize];
        } else {
            sample = new Sample();
        }

        sample.order = nextOrder++;
        sample.weight = weight;
        sample.value = value;

        samples.add(sample);
        totalWeight += weight;

        // Trim the oldest samples until the total weight fits the capacity
        while (totalWeight > capacity) {
            // Example: capacity 10 holding weights 4 and 5, then adding 3, gives a total of 12.
            // The oldest weight, 4, is more than the excess of 2, so it shrinks to 2 and the total
            // becomes 10.
            final int needToRemove = totalWeight - capacity;
             Sample oldest = samples.get(0);
            if (oldest.weight <= needToRemove) {
                totalWeight -= oldest.weight;
                samples.remove(0);
                if (poolSize < pool.length) {
                    pool[poolSize++] = oldest;
                }
            } else {
                oldest.weight -= needToRemove;
                totalWeight -= needToRemove;
            }
        }
    }

    public final void sortByOrder() {
        if (sortState != 1) {
            Collections.sort(samples, byOrder);
            sortState = 1;
        }
    }

    public final void sortByValue() {
        if (sortState != 0) {
            Collections.sort(samples, byValue);
            sortState = 0;
        }
    }

    public float percentile(float p) {
        sortByValue();
        // Returns the first value whose running weight reaches p times the total. For values 1, 2,
        // 3 with weights 2, 5, 3 and p of 0.5, the target is 5, reached at value 2. An empty
        // window returns NaN.
        final float target = p * totalWeight;
        int sum = 0;
        for (int i = 0; i < samples.size(); ++i) {
             Sample sample = samples.get(i);
            sum += sample.weight;
            if (sum >= target) {
                return sample.value;
            }
        }
        return samples.isEmpty()
                ? Float.NaN
                : samples.get(samples.size() - 1).value;
    }

    public void reset() {
        // Pooled samples and poolSize are kept for later adds.
        samples.clear();
        sortState = -1;
        nextOrder = 0;
        totalWeight = 0;
    }
}
