/*
 * Flag, evaluated once at interface initialization, that is true on API 27 or later.
 */
package app.ui.scroll;

import android.os.Build;

public interface PlatformCompat {
    boolean isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
