/*
 * Forwards install ids as an IdMapPayload frame (kind 8) through x_2.a().b when the map has
 * entries, carrying the enabled flag along. It then builds a name-to-value copy of the ids,
 * turning the Base64 AndroidInstallationId into upper-case hex.
 */
package telemetry;

import android.util.Base64;

import com.flurry.sdk.al;
import com.flurry.sdk.be_2;
import com.flurry.sdk.x_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class InstallIdEventHandler implements FrameProcessor {

    public InstallIdEventHandler(){

    }

    @Override
    public final void handle(Object obj){
        InstallIdsEvent installIdsEvent = (InstallIdsEvent) obj;
        boolean enabled = installIdsEvent.enabled;
        Map<al, String> map = installIdsEvent.ids;
        if (map != null && map.size() != 0) {
            IdMapPayload idMapPayload = new IdMapPayload(map, enabled);
            Frame bridge = new Frame(idMapPayload, 8);
            x_2.a().b(bridge);
        }
        // A null map was skipped above and iterates as empty here.
        Map<al, String> map2 = installIdsEvent.ids != null ? installIdsEvent.ids : new HashMap<al, String>();
        Map<String, String> result = new HashMap<>();

        for (Map.Entry<al, String> entry : map2.entrySet()) {
            if (entry.getKey().equals(al.AndroidInstallationId)) {
                // Flag 2 is NO_WRAP; bytes 0x1F and 0xA0 become "1fa0" and then "1FA0".
                byte[] decode = Base64.decode(entry.getValue(), 2);
                StringBuilder sb = new StringBuilder(decode.length * 2);
                char[] c = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                for (byte b1 : decode) {
                    // Masking before the shift keeps a negative byte's high nibble in 0–15, so
                    // 0xA0 indexes 'a'.
                    sb.append(c[(byte) ((b1 & 0xf0) >> 4)]);
                    sb.append(c[(byte) (b1 & 15)]);
                }
                String upperCase = sb.toString().toUpperCase(Locale.getDefault());
                result.put(entry.getKey().name(), upperCase);
                continue;
            }
            result.put(entry.getKey().name(), entry.getValue());
        }
        be_2.a();
        Objects.toString(installIdsEvent.ids);
    }

}
