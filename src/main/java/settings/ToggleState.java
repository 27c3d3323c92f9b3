/*
 * Contract for a boolean enabled flag that can be read and set.
 */
package settings;

public interface ToggleState {

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
