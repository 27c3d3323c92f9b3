package app.encoding;

import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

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
        ProtobufDataEncoderContext context = new ProtobufDataEncoderContext(outputStream, this.encoders, this.valueEncoders, this.fallbackEncoder);
        if (value != null) {
            // The lookup is by exact class, so a subclass of a registered type is not found and
            // throws.
            ObjectEncoder encoder = this.encoders.get(value.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + value.getClass());
            }
            encoder.encode(value, context);
        }
    }

    public ProtoEncoder(Map<Class<?>, ObjectEncoder<?>> encoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
