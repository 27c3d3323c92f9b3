/*
 * Outermost layer of the event payload: an EncoderRegistry writes just its extension at tag 1,
 * which ConfigEncoder expands into the event itself.
 */
package messaging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Writes an EncoderRegistry as field 1, its MessagingClientEventExtension.
 */
public final class RegistryEncoder implements ObjectEncoder<EncoderRegistry> {
    public static final RegistryEncoder INSTANCE = new RegistryEncoder();

    static final FieldDescriptor EXTENSION = FieldDescriptor.builder("messagingClientEventExtension").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(EncoderRegistry value, ObjectEncoderContext context) throws IOException {
        // getConfig supplies the extension; nothing else of the registry is written.
        context.add(EXTENSION, value.getConfig());
    }
}
