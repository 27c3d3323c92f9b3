package chain;

/**
 * Implemented by types whose {@link #chain()} returns another {@code Chainable}.
 */
public interface Chainable {

    /**
     * Callers can call chain() again on the result to continue.
     */
    public Chainable chain();
}
