/*
 * Builds telemetry frames for two kinds fixed at construction. Kind 0 turns an ErrorReport into a
 * StreamingEnvelope around ErrorFrameData. Any other kind turns a SystemInfoRequest into a
 * SystemInfoFrame of device facts. Frames go to the fq reached through x_2.a(), except uncaught
 * errors, which go to that fq's fl field via b. If any link in that chain is null, the frame is
 * dropped. A null error is logged and ignored, and a null system info request is ignored silently.
 * The Android calls read AppContext.N, so it must be set before handle runs.
 */
package telemetry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.flurry.sdk.fl;
import com.flurry.sdk.fq;
import com.flurry.sdk.x_2;

import ed.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FrameHandler implements FrameProcessor {

    /**
     * 0 selects error handling; every other value selects system info collection.
     */
    public final int kind;
    public FrameHandler(int kind){
        this.kind=kind;
    };

    @Override
    public final void handle(Object e){
        switch (kind){
            case 0: {
                ErrorReport error= (ErrorReport)e;
                // The cast accepts null, so this check is what stops a null report.
                if (error == null) {
                    ViewBindings.log(2, "StreamingErrorFrame", "Error is null, do not send the frame.");
                    return;
                }
                List list = null;
                // Recent log events go only with uncaught errors; every other type sends a null
                // list.
                if ("uncaught".equals(error.type)) {
                    list = error.logEvents;
                }
                // The counter is shared and atomic, so each error frame gets a distinct,
                // increasing number across threads. It advances even when the frame is later
                // dropped because no sender exists.
                int sequence = StreamingEnvelope.sequence.incrementAndGet();
                String errorType = error.type;
                long timestamp = error.timestamp;
                String format = error.message;
                String stacktrace = error.detail;
                Throwable throwable = error.throwable;
                String stackTraceText;
                // Only stack frames are written, one per line with the platform separator, and the
                // throwable's message is left out. A cause adds a blank line, "Caused by: " and
                // its frames, and deeper causes are not walked. With no throwable the text is
                // empty.
                if (throwable == null) {
                    stackTraceText = "";
                } else {
                    StringBuilder sb = new StringBuilder();
                    StackTraceElement[] stackTrace = throwable.getStackTrace();
                    for (StackTraceElement val : stackTrace) {
                        sb.append(val);
                        sb.append(LineSeparator.lineSeparator);
                    }
                    if (throwable.getCause() != null) {
                        sb.append(LineSeparator.lineSeparator);
                        sb.append("Caused by: ");
                        StackTraceElement[] stackTrace2 = throwable.getCause().getStackTrace();
                        for (StackTraceElement val : stackTrace2) {
                            sb.append(val);
                            sb.append(LineSeparator.lineSeparator);
                        }
                    }
                    stackTraceText = sb.toString();
                }
                // A throwable with type "uncaught" gives 3, and a throwable with any other type
                // gives 2. No throwable with type "native" gives 3, and everything else gives 1.
                int i = 1;
                String type = error.type;
                if (error.throwable != null) {
                    if (!"uncaught".equals(type)) {
                        i = 2;
                    } else {
                        i = 3;
                    }
                } else if ("native".equals(type)) {
                    i = 3;
                }
                // This is 2 whenever a throwable is present and 0 otherwise, whatever the type.
                int i2 = error.throwable != null ? 2 : 0;
                Map<String, String> map = error.parameters;
                Map<String, String> map2 = error.extras;
                int i3 = i;
                char[] hexDigits = HexUtil.digits;
                // The frame carries both the report's own detail string and the stack text built
                // above.
                ErrorFrameData errorFrameData = new ErrorFrameData(sequence, errorType, timestamp, format, stacktrace, stackTraceText, i3, i2, map, map2, 1, list, "", "");
                StreamingEnvelope streamingEnvelope = new StreamingEnvelope(errorFrameData);
                x_2 sdk = x_2.a();
                // The type is compared with "uncaught".equals, so a null type takes the n path.
                if ("uncaught".equals(error.type)) {
                    fq sender = sdk.a.a.a;
                    if (sender != null) {
                        fl xMAJSONDataSender = sender.o;
                        if (xMAJSONDataSender != null) {
                            xMAJSONDataSender.b(streamingEnvelope);
                        }
                    }
                } else {
                    fq reporter = sdk.a.a.a;
                    if (reporter != null) {
                        reporter.n(streamingEnvelope);
                    }
                }
                break;
            }
            default: {
                SystemInfoRequest systemInfoRequest = (SystemInfoRequest) e;
                // A null request produces no frame and no log entry.
                if (systemInfoRequest != null) {
                    final Map<String, Map<String, String>> info = new HashMap<String, Map<String, String>>();
                    final Map<String, String> diagnostic = new HashMap<String, String>();

                    // Boot time, disk and carrier entries are collected only on the start
                    // snapshot. Memory and battery are collected on both, with .start or .end
                    // appended to their keys.
                    if (systemInfoRequest.start) {
                        // Boot moment in wall-clock millis; a current time of 1,000,000 minus
                        // 400,000 since boot gives 600,000.
                        info.put("boot.time", SystemInfoFrame.singleValue(Long.toString(System.currentTimeMillis() - SystemClock.elapsedRealtime())));

                        final StatFs root = new StatFs(android.os.Environment.getRootDirectory().getAbsolutePath());
                        // These values are StatFs block counts, not bytes.
                        info.put("disk.size.total.internal", SystemInfoFrame.singleValue(Long.toString(root.getBlockCountLong())));
                        info.put("disk.size.available.internal", SystemInfoFrame.singleValue(Long.toString(root.getAvailableBlocksLong())));
                        final InstantAppInfo mInstantAppInfo = systemInfoRequest.instantApp;
                        // External storage is read only when instant-app info exists and reports a
                        // regular app, so a null InstantAppInfo skips it. Failures here are
                        // swallowed so the rest of the snapshot is still sent.
                        if (mInstantAppInfo != null && !mInstantAppInfo.isInstantApp) {
                            try {
                                final StatFs ext = new StatFs(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
                                info.put("disk.size.total.external", SystemInfoFrame.singleValue(Long.toString(ext.getBlockCountLong())));
                                info.put("disk.size.available.external", SystemInfoFrame.singleValue(Long.toString(ext.getAvailableBlocksLong())));
                            } catch (final Exception exception) {
                                exception.getMessage();
                            }
                        }

                        // Get carrier information.
                        BundleKt.prepare();
                        final TelephonyManager telMan = (TelephonyManager) AppContext.N.getSystemService(Context.TELEPHONY_SERVICE);
                        // A missing TelephonyManager stores a null value instead of failing.
                        info.put("carrier.name", SystemInfoFrame.singleValue(telMan == null ? null : telMan.getNetworkOperatorName()));
                        BundleKt.prepare();
                        final TelephonyManager tManager = (TelephonyManager) AppContext.N.getSystemService(Context.TELEPHONY_SERVICE);
                        info.put("carrier.details", SystemInfoFrame.singleValue(tManager == null ? null : tManager.getNetworkOperator()));
                    }

                    final ActivityManager actManger = (ActivityManager) AppContext.N.getSystemService(Context.ACTIVITY_SERVICE);
                    final ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

                    actManger.getMemoryInfo(memInfo);
                    // MemoryInfo reports availMem and totalMem in bytes.
                    info.put("memory.available" + (systemInfoRequest.start ? ".start" : ".end"), SystemInfoFrame.singleValue(Long.toString(memInfo.availMem)));
                    info.put("memory.total" + (systemInfoRequest.start ? ".start" : ".end"), SystemInfoFrame.singleValue(Long.toString(memInfo.totalMem)));

                    // search isCharging and battery remaining
                    boolean isCharging = false;
                    int level = -1;
                    int scale;
                    try {
                        final IntentFilter batteryStatusFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                        // Registering a null receiver for the sticky battery broadcast just
                        // returns the last battery Intent, or null if there is none.
                        final Intent batteryStatus = AppContext.N.registerReceiver(null, batteryStatusFilter);

                        if (batteryStatus == null) {
                            scale = -1;
                            isCharging = false;
                        } else {
                            final int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                            // A full battery counts as charging.
                            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                            scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        }
                    } catch (final Exception exception) {
                        "Error getting battery status: ".concat(String.valueOf(exception));
                        scale = -1;
                    }
                    // This is the fraction of charge left; level 50 at scale 100 gives 0.5.
                    float batteryRemaining = (float) level / scale;
                    info.put("battery.charging" + (systemInfoRequest.start ? ".start" : ".end"), SystemInfoFrame.singleValue(Boolean.toString(isCharging)));
                    info.put("battery.remaining" + (systemInfoRequest.start ? ".start" : ".end"), SystemInfoFrame.singleValue(Float.toString(batteryRemaining)));
                    InstantAppInfo mInstantAppInfo = systemInfoRequest.instantApp;
                    // The name is added only for instant apps, the opposite of the external disk
                    // condition.
                    if (mInstantAppInfo != null && mInstantAppInfo.isInstantApp) {
                        info.put("instantapp.name", SystemInfoFrame.singleValue(mInstantAppInfo.name));
                    }

                    final SystemInfoData sysInfo = new SystemInfoData(info);

                    SystemInfoFrame systemInfo = new SystemInfoFrame(sysInfo);
                    // If the fq is null, the snapshot is discarded without being sent.
                    final fq rep = x_2.a().a.a.a;
                    if (rep != null) {
                        rep.n(systemInfo);
                    }
                    break;

                }
            }

        }
    }
}
