package app.dornerex.ui2;

import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail;

/**
 * Single-method contract for injecting into a DorneRexDetail instance.
 */
public interface DorneRexDetailCallback {

    public void injectDorneRexDetail(DorneRexDetail dorneRexDetail);

}
