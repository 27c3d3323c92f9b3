/*
 * Gives AsyncQueryHandler the ContentResolver it was passed, so asynchronous queries run through
 * it; no query callbacks are added.
 */
package app.badge;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {
    public SonyBadgeQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver sonyBadgeResolver) {
        super(sonyBadgeResolver);
    }
}
