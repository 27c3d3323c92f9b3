/*
 * Declares refresh, a no-argument callback that implementers run on request.
 */
package app.db.migration;

public interface UpdateCallback {
    void refresh();
}
