package functions;

/** Takes values. */
public interface Consumer {
}
