package app.firebase.components;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;

import i8.b_2;

import java.util.Set;

import l7.d_2;
import l7.f_2;
import l7.r;

import q8.c_2;
import q8.g_2;

/**
 * One class serves three factories, chosen by type: 0 builds the transport, 1 builds heartbeat
 * info, and any other value builds the component set.
 */
public final class ComponentFactory implements f_2 {
    public static final ComponentFactory TRANSPORT = new ComponentFactory(0);
    public static final ComponentFactory HEARTBEAT_INFO = new ComponentFactory(1);
    public static final ComponentFactory COMPONENT_SET = new ComponentFactory(2);
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object b(d_2 runtime) {
        // Any type other than 0 or 1 falls through to the default branch, not only 2.
        switch (this.type) {
            case 0:
                return TransportRegistrar.a(runtime);
            case 1:
                {
                    r container = (r) runtime;
                    Context context = container.a(Context.class);
                    String key = container.a(e7.d_2.class).c();
                    Set set = container.c(g8.d_2.class);
                    b_2 provider = container.d(g_2.class);
                    return new com.google.firebase.heartbeatinfo.a_2(context, key, set, provider);
                }
            default:
                {
                    Set set = ((r) runtime).c(q8.d_2.class);
                    // Lazily creates the shared instance with double-checked locking.
                    c_2 instance = c_2.h;
                    if (instance == null) {
                        synchronized (c_2.class) {
                            // Read the field again under the lock so two threads that both passed
                            // the first check create only one instance.
                            instance = c_2.h;
                            if (instance == null) {
                                instance = new c_2(0);
                                c_2.h = instance;
                            }
                        }
                    }
                    return new q8.b_2(set, instance);
                }
        }
    }
}
