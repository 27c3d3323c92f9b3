/*
 * Registers encoders once in a static initializer and publishes the resulting ProtoEncoder through
 * a static final field, so every caller shares one instance built before first use of the class.
 * Subclasses only supply a MessagingClientEventExtension through getConfig.
 */
package messaging;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

import app.encoding.FallbackEncoder;
import app.encoding.ProtoEncoder;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one shared ProtoEncoder when the class loads, with object encoders for this class,
 * MessagingClientEventExtension and MessagingClientEvent.
 */
public abstract class EncoderRegistry {
    public static final ProtoEncoder encoderRegistry;

    static {
        Map objectEncoders = new HashMap<>();
        Map valueEncoders = new HashMap<>();
        FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;

        objectEncoders.put(EncoderRegistry.class, RegistryEncoder.INSTANCE);
        valueEncoders.remove(EncoderRegistry.class);

        objectEncoders.put(MessagingClientEventExtension.class, ConfigEncoder.INSTANCE);
        valueEncoders.remove(MessagingClientEventExtension.class);

        objectEncoders.put(MessagingClientEvent.class, ClientEventEncoder.INSTANCE);
        valueEncoders.remove(MessagingClientEvent.class);

        // Fresh HashMap copies are passed, so the encoder's tables are separate from the local
        // maps. valueEncoders receives no entries here, so its copy is empty.
        encoderRegistry = new ProtoEncoder(new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
    }

    public abstract MessagingClientEventExtension getConfig();
}
