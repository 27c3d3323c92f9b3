/*
 * Callback that receives a DorneRexFragment to act on.
 */
package app.dornerex.ui;

import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment;

public interface DorneRexFragmentCallback {
    void handle(DorneRexFragment view);
}
