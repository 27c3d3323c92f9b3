/*
 * Sends a user id frame only when the event is enabled and its id is non-null and differs from the
 * last id sent.
 */
package telemetry;

import com.flurry.sdk.be_2;
import com.flurry.sdk.fq;
import com.flurry.sdk.x_2;

import java.util.Collections;

public final class UserIdFrameHandler implements FrameProcessor {

    public String lastUserId;

    @Override
    public final void handle(Object obj){
        UserIdEvent userIdEvent = (UserIdEvent) obj;
        String str = userIdEvent.userId;
        boolean enabled = userIdEvent.enabled;
        if (!(str == null || str.equals(this.lastUserId)) && enabled) {
            be_2.a();
            Collections.emptyMap();
            // The id is remembered only when a frame is sent; the sequence "a", "a", "b" sends "a"
            // and then "b".
            this.lastUserId = str;
            UserIdData userIdData = new UserIdData(str, enabled);
            PayloadFrame bridgeMessage = new PayloadFrame(userIdData, 0);
            fq reporset = x_2.a().a.a.a;
            if (reporset != null) {
                reporset.n(bridgeMessage);
            }
        }
    }


}
