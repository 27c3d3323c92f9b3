/*
 * Turns a share-chooser result into an analytics event. onReceive reads the chosen component from
 * the intent and maps its package name to a target key by substring. It then maps that key to an
 * event name and posts an ArticleShare, built from the intent's share extras, on the default
 * EventBus. A package that matches no known target ends the method without a post.
 */
package com.elverel.app.reciever;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elverel.app.data.model.ArticleShare;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
        String eventName;
        EventBus eventBus;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String target;
        // When this extra is absent the value is null, String.valueOf then yields the text "null",
        // no test below matches, and nothing is posted.
        ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
        Log.i("ShareIntentReceiver", "Component name: " + componentName);
        // Tests run in this order with case-sensitive matching, and the first hit wins; a package
        // name containing both "twitter" and "facebook" would map to twitter.
        if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "whatsapp", false)) {
            target = "whatsapp";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "twitter", false)) {
            target = "twitter";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "linkedin", false)) {
            target = "linkedin";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "outlook", false)) {
            target = "outlook";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "com.google.android.gm", false)) {
            target = "com.google.android.gm";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "teams", false)) {
            target = "teams";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "evernote", false)) {
            target = "evernote";
        } else if (StringsKt.contains(String.valueOf(componentName != null ? componentName.getPackageName() : null), "facebook", false)) {
            target = "facebook";
        } else {
            target = "";
        }
        // A missing extra stays null here and reaches ArticleShare as the text "null" through
        // String.valueOf.
        String id = intent.getStringExtra("id");
        String shareText = intent.getStringExtra("shareText");
        String shareLink = intent.getStringExtra("shareLink");
        String alertId = intent.getStringExtra("alertId");

        if ("whatsapp".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "whatsapp_share";
        } else if ("twitter".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "twitter_share";
        } else if ("linkedin".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "linkedin_share";
        } else if ("outlook".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "email_share";
        } else if ("com.google.android.gm".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "email_share";
        } else if ("teams".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "teams_share";
        } else if ("evernote".equals(target)) {
            eventBus = EventBus.getDefault();
            eventName = "evernote_share";
        } else if (!"facebook".equals(target)) {
            return;
        } else {
            eventBus = EventBus.getDefault();
            eventName = "facebook_share";
        }
        // ArticleShare takes text, link, id, alertId and then the event name, which is not the
        // order in which the extras are read above.
        eventBus.post(new ArticleShare(String.valueOf(shareText), String.valueOf(shareLink), String.valueOf(id), String.valueOf(alertId), eventName));
    }
}
