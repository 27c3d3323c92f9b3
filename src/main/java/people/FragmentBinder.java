/*
 * Contract for objects that receive a PeoplesFragment through one bind call.
 */
package people;

import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment;

public interface FragmentBinder {
    void bind(PeoplesFragment fragment);
}
