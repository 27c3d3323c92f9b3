package random;

import java.util.Random;

/**
 * Source of a java.util.Random for the platform; subclasses decide which generator is handed out.
 */
public abstract class RandomProvider {

    public abstract Random getRandom();
}
