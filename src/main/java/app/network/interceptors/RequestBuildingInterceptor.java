package app.network.interceptors;

import de.f_2;

import yd.o_2;
import yd.p;
import yd.q_2;
import yd.u_2;
import yd.x_2;
import yd.y_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuildingInterceptor implements q_2 {
    @Override
    public y_2 a(q_2.a_2 chain) {
        f_2 realChain = (f_2) chain;
        Request: {
        }
        u_2 original = realChain.f;
        // Rebuilds the request as an unchanged copy of the original.
        p url = original.b;
        String method = original.c;
        x_2 body = original.e_3;
        Map tags;
        // Tags are copied into a LinkedHashMap, which keeps their insertion order.
        if (original.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(original.f);
        }
        o_2.a_2 headersBuilder = original.d.c();
        // A null url throws before anything is sent down the chain.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        o_2 headers = headersBuilder.d();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = kotlin.collections.a_2.w0();
        } else {
            // This second copy means later changes to tags cannot reach the built request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        u_2 request = new u_2(url, method, headers, body, immutableTags);
        y_2 response = realChain.b(request);
        return response;
    }
}
