/*
 * Turns one event into a frame and passes it to n on the fq reached through x_2.a(). The frame is
 * dropped when that fq is null. The kind fixed at construction picks the input: 0 expects an
 * InstallReferrerEvent, 1 an OriginAttributeEvent, and any other value a time zone String. An
 * object of the wrong type fails with ClassCastException.
 */
package telemetry;

import com.flurry.sdk.fq;
import com.flurry.sdk.x_2;

import java.util.HashMap;
import java.util.Objects;

public final class EventFrameHandler implements FrameProcessor {

    public final int kind;

    public EventFrameHandler(int kind) {
        this.kind=kind;
    }
    @Override
    public final void handle(Object e){
        switch (kind){
            case 0: {
                InstallReferrerEvent installReferrerEvent = (InstallReferrerEvent) e;
                String str = installReferrerEvent.primaryId;
                String str2 = installReferrerEvent.secondaryId;
                // A frame is sent only when at least one id is non-empty; primary null with
                // secondary "" sends nothing, while a non-empty primary with a null secondary
                // sends.
                if ((str != null && !str.isEmpty()) || (str2 != null && !str2.isEmpty())) {
                    IdentityData identityData = new IdentityData(str, str2);
                    Frame tmp = new Frame(identityData, 1);
                    fq rep = x_2.a().a.a.a;
                    if (rep != null) {
                        rep.n(tmp);
                    }
                }
                break;
            }
            case 1:{
                OriginAttributeEvent originAttributeEvent = (OriginAttributeEvent) e;
                // A null event throws NullPointerException here, before any frame is built.
                Objects.requireNonNull(originAttributeEvent);
                HashMap<String, String> originParams = new HashMap<>();
                // HashMap keeps a key mapped to null, so this counts as one parameter.
                originParams.put("fl.origin.attribute.version", null);

                // More than ten parameters are replaced by a single entry holding the count;
                // twelve parameters become {fl.parameter.limit.exceeded: "12"}.
                if (originParams.size() > 10) {
                    int size = originParams.size();

                    ViewBindings.log(2, "OriginAttributeFrame", "MaxOriginParams exceeded: " + size);
                    originParams.clear();
                    originParams.put("fl.parameter.limit.exceeded", String.valueOf(size));
                }

                OriginAttributeData data = new OriginAttributeData(null, originParams);
                OriginAttributeFrame sdkFrame = new OriginAttributeFrame(data,1);
                fq reporter= x_2.a().a.a.a;
                if (reporter != null){
                    reporter.n(sdkFrame);
                }
                break;
            }
            default:{
                // The cast lets null through, so the time zone frame can carry a null string.
                String str = (String) e;
                TimeZoneData timeZoneData = new TimeZoneData(str);
                Frame bridge = new Frame(timeZoneData,3);
                fq reporter= x_2.a().a.a.a;
                if(reporter != null){
                    reporter.n(bridge);
                }
                "TimeZoneProvider".concat(String.valueOf(str));
                break;
            }

        }
    }
}
