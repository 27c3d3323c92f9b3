/*
 * Extends NetworkConnectionInterceptor with no behaviour of its own and keeps the application
 * object it is given in a public final field.
 */
package app.network.interceptors;

import com.elverel.app.util.NetworkConnectionInterceptor;
import com.elverel.app.xiQHiltApplication;

public final class ConnectivityInterceptor extends NetworkConnectionInterceptor {
    public final xiQHiltApplication application;

    public ConnectivityInterceptor(xiQHiltApplication application) {
        this.application = application;
    }
}
