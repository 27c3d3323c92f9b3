/*
 * Supplies the calling thread's own ThreadLocalRandom whenever a RandomProvider caller asks for a
 * Random.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends random.RandomProvider {

    @Override public Random getRandom() {
        var random = ThreadLocalRandom.current();
        return random;
    }

}
