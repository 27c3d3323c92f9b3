/*
 * Runs one of several deferred actions, chosen by type, against target: 0 hides a progress bar, 1
 * calls c(), 2 queues a new DispatchTask on the dispatcher, 3 sets up notification delegation
 * unless a stored flag marks it initialized, and any other value calls e() on a dots indicator.
 * target must be of the type its case casts to.
 */
package app.ui.scroll;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import dispatch.DispatchTask;
import dispatch.Dispatcher;

import messaging.NotificationDelegateTask;

import checks.NullChecks;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object target;

  public TaskRunnable(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    boolean isEnabled = true;
    switch (type) {
      case 0:
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
        progressBar.h = false;
        progressBar.g = -1L;
        // 8 is View.GONE, so the bar also stops taking layout space.
        progressBar.setVisibility(8);
        return;
      case 1:
        ((androidx.emoji2.text.j_2.b_2) target).c();
        return;
      case 2:
        Dispatcher dispatcher = (Dispatcher) target;
        dispatcher.queue.enqueue(new DispatchTask(dispatcher, 1));
        return;
      case 3:
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        Context context = firebaseMessaging.d;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        if (applicationContext == null) {
          applicationContext = context;
        }
        SharedPreferences sharedPreferences = applicationContext
        .getSharedPreferences("com.google.firebase.messaging", 0);
        // A missing preference reads as false, so setup runs.
        if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
          try {
            Context applicationContext2 = context.getApplicationContext();
            PackageManager packageManager = applicationContext2.getPackageManager();
            if (packageManager != null) {
              ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
              applicationContext2.getPackageName(), 128);
              if (applicationInfo != null) {
                Bundle bundle = applicationInfo.metaData;
                // isEnabled stays true unless the manifest metadata sets the key.
                if (bundle != null &&
                bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                  isEnabled = applicationInfo.metaData.getBoolean(
                  "firebase_messaging_notification_delegation_enabled");
                }
              }
            }
          } catch (PackageManager.NameNotFoundException ignored) {
          }
          // Only Android Q and later run NotificationDelegateTask, passing the metadata-derived
          // flag.
          if (!PlatformVersion
          .isAtLeastQ()) {
            Tasks.forResult(null);
          } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            new NotificationDelegateTask(context, isEnabled, taskCompletionSource)
            .run();
            taskCompletionSource.getTask();
          }
        }
        return;
      default:
        // Every type other than 0 to 3 lands here.
        BaseDotsIndicator baseDotsIndicator = (BaseDotsIndicator) target;
        NullChecks.checkParameterNotNull(baseDotsIndicator, "this$0");
        baseDotsIndicator.e();
        return;
    }
  }
}
