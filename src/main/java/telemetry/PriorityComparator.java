package telemetry;

import com.flurry.sdk.de_2;

import java.util.Comparator;

/**
 * Orders queued requests by priority, higher first; other tasks keep equal rank.
 */
public final class PriorityComparator implements Comparator<Runnable> {
    public final int kind;

    public PriorityComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Runnable a, Runnable b) {
        int pa = a instanceof de_2 ? ((de_2) a).priority : 0;
        int pb = b instanceof de_2 ? ((de_2) b).priority : 0;
        return Integer.compare(pb, pa);
    }
}
