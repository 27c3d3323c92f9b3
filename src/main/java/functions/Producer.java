package functions;

/** Gives values. */
public interface Producer {
}
