package app.session;

/**
 * The files of one native crash session, as the native component returns them.
 */
public interface SessionEntry {
}
