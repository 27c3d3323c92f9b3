// Stand-in for the Freshchat SDK (no Freshchat SDK is served): holds the configuration and the chat user.
package com.freshchat.consumer.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    // The screens the app asked the SDK to show, in order ("faqs:<tags>", "conversations").
    public static final List<String> shown = new ArrayList<>();

    public static void showFAQs(Context context, FaqOptions options) {
        shown.add("faqs:" + options.tags);
    }

    public static void showConversations(Context context) {
        shown.add("conversations");
    }
}
