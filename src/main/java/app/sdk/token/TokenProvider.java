/*
 * Declares a provider that exposes an id, a token delivered asynchronously as a Play services
 * Task, and registration of listeners.
 */
package app.sdk.token;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {

    @KeepForSdk
    public interface TokenListener {
    }

    @KeepForSdk
    String getId();

    @KeepForSdk
    Task<String> getTokenTask();

    @KeepForSdk
    void addListener(TokenListener tokenListener);
}
