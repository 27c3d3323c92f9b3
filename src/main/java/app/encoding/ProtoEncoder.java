package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Encodes one top-level object through the registered per-class encoders. The maps are kept by
 * reference, not copied.
 */
public class ProtoEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> encoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    /**
     * A null value writes nothing and does not throw.
     */
    public void encode(Object value, OutputStream outputStream) throws IOException {
        // The fallback is only handed to the context for nested values. It is not used for the
        // top-level lookup below.
        // The library's context is not public: its builder gets the same maps, object encoders last
        // so that they win over a value encoder for the same class, as in the context's lookup.
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder().registerFallbackEncoder(this.fallbackEncoder);
        this.valueEncoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ValueEncoder) encoder));
        this.encoders.forEach((type, encoder) -> builder.registerEncoder((Class) type, (ObjectEncoder) encoder));
        if (value != null) {
            // The lookup is by exact class, so a subclass of a registered type is not found and
            // throws.
            ObjectEncoder encoder = this.encoders.get(value.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + value.getClass());
            }
            builder.build().encode(value, outputStream);
        }
    }

    public ProtoEncoder(Map<Class<?>, ObjectEncoder<?>> encoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
