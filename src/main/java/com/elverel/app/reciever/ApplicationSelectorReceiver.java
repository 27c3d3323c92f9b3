package com.elverel.app.reciever;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elverel.app.data.model.ArticleShare;

import kotlin.text.a_2;

import x3.b_2;

public final class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
        String eventName;
        bf.b_2 eventBus;
        b_2.j(context, "context");
        b_2.j(intent, "intent");
        String target;
        // The chooser reports the app the user picked here. The extra can be absent, giving null.
        ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
        Log.i("ShareIntentReceiver", "Component name: " + componentName);
        // With no component, the package name becomes the text "null" rather than a null
        // reference. The tests run in this order and the first hit wins, so a package that
        // satisfies two tests gets the earlier target.
        if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "whatsapp", false, 2)) {
            target = "whatsapp";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "twitter", false, 2)) {
            target = "twitter";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "linkedin", false, 2)) {
            target = "linkedin";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "outlook", false, 2)) {
            target = "outlook";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "com.google.android.gm", false, 2)) {
            target = "com.google.android.gm";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "teams", false, 2)) {
            target = "teams";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "evernote", false, 2)) {
            target = "evernote";
        } else if (a_2.I0(String.valueOf(componentName != null ? componentName.getPackageName() : null), "facebook", false, 2)) {
            target = "facebook";
        } else {
            target = "";
        }
        String id = intent.getStringExtra("id");
        String shareText = intent.getStringExtra("shareText");
        String shareLink = intent.getStringExtra("shareLink");
        String alertId = intent.getStringExtra("alertId");

        // Outlook and Gmail both post email_share. Every other target gets its own event name.
        if ("whatsapp".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "whatsapp_share";
        } else if ("twitter".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "twitter_share";
        } else if ("linkedin".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "linkedin_share";
        } else if ("outlook".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "email_share";
        } else if ("com.google.android.gm".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "email_share";
        } else if ("teams".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "teams_share";
        } else if ("evernote".equals(target)) {
            eventBus = bf.b_2.b();
            eventName = "evernote_share";
        } else if (!"facebook".equals(target)) {
            // Any target not listed above, including the empty one from an unrecognised app, posts
            // no event.
            return;
        } else {
            eventBus = bf.b_2.b();
            eventName = "facebook_share";
        }
        // String.valueOf turns an absent extra into the text "null", so the posted event never
        // carries a null field.
        eventBus.g(new ArticleShare(String.valueOf(shareText), String.valueOf(shareLink), String.valueOf(id), String.valueOf(alertId), eventName));
    }
}
