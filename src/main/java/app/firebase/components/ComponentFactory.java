package app.firebase.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * One class serves three factories, chosen by type: 0 builds the transport, 1 builds heartbeat
 * info, and any other value builds the component set.
 */
public final class ComponentFactory implements com.google.firebase.components.ComponentFactory<Object> {
    public static final ComponentFactory TRANSPORT = new ComponentFactory(0);
    public static final ComponentFactory HEARTBEAT_INFO = new ComponentFactory(1);
    public static final ComponentFactory COMPONENT_SET = new ComponentFactory(2);
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer runtime) {
        // Any type other than 0 or 1 falls through to the default branch, not only 2.
        // The constructors are not public: each library's own factory builds from the same
        // container (context, persistence key, heartbeat consumers, user-agent provider; library
        // versions with the shared GlobalLibraryVersionRegistrar).
        switch (this.type) {
            case 0:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(runtime);
            case 1:
                return DefaultHeartBeatController.component().getFactory().create(runtime);
            default:
                return DefaultUserAgentPublisher.component().getFactory().create(runtime);
        }
    }
}
