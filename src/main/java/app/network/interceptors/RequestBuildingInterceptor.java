/*
 * Forwards each call after swapping its request for a rebuilt copy with the same URL, method,
 * headers, body and tags. The response from the rest of the chain is returned untouched.
 */
package app.network.interceptors;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuildingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request: {
        }
        Request original = realChain.request();
        // Rebuilds the request as an unchanged copy of the original.
        HttpUrl url = original.url();
        String method = original.method();
        RequestBody body = original.body();
        Map tags;
        // The tags are copied into an insertion-ordered map through okhttp's internal Kotlin
        // accessor, so the original request's map is never shared.
        if (original.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(original.getTags$okhttp());
        }
        Headers.Builder headersBuilder = original.headers().newBuilder();
        // The message matches the one okhttp gives for a request that has no URL.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        Map immutableTags;
        // An empty tag set gets the shared empty map. Otherwise the copy is wrapped as
        // unmodifiable, so changes to the local map cannot reach the new request.
        if (tags.isEmpty()) {
            immutableTags = kotlin.collections.MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        Request request = new Request(url, method, headers, body, immutableTags);
        // The rebuilt request, not the original, continues down the chain, so every later
        // interceptor and the network see the copy.
        Response response = realChain.proceed(request);
        return response;
    }
}
