package com.elverel.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import o3.f_2;

import y3.a_2;

import yd.t_2;

import app.factory.c_2;

public class XiqGlideModule extends a_2 {

    @Override
    public void b(Context context, Glide glide, Registry registry) {
        t_2.a_2 okHttpClientBuilder = new t_2.a_2();
        okHttpClientBuilder.h = true;
        okHttpClientBuilder.i = true;
        okHttpClientBuilder.f = true;
        okHttpClientBuilder.k = null;
        // The same 5-second "timeout" value goes into three builder fields, so change them
        // together to keep them matching.
        okHttpClientBuilder.v = c_2.b("timeout", (long) 5, TimeUnit.SECONDS);
        okHttpClientBuilder.x = c_2.b("timeout", (long) 5, TimeUnit.SECONDS);
        okHttpClientBuilder.w = c_2.b("timeout", (long) 5, TimeUnit.SECONDS);
        t_2 okHttpClient = new t_2(okHttpClientBuilder);
        // The loader factory wraps the client built above, so it carries all of these settings.
        registry.j(f_2.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
