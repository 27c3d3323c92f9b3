/*
 * Replaces Glide's default loader for GlideUrl models with one backed by an OkHttp client. Every
 * image URL Glide fetches as an InputStream then goes through that client.
 */
package com.elverel.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

public class XiqGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Redirects are followed, including ones that switch between HTTP and HTTPS, and failed
        // connections are retried.
        okHttpClientBuilder.followRedirects(true);
        okHttpClientBuilder.followSslRedirects(true);
        okHttpClientBuilder.retryOnConnectionFailure(true);
        // No OkHttp response cache is set, and connect, write and read each time out after five
        // seconds.
        okHttpClientBuilder.cache(null);
        okHttpClientBuilder.connectTimeout((long) 5, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout((long) 5, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout((long) 5, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
