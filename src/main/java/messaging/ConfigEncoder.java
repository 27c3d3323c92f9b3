/*
 * Wraps one event: the extension carries a single MessagingClientEvent, written as a nested
 * message at tag 1.
 */
package messaging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

/**
 * Writes a MessagingClientEventExtension as field 1, its MessagingClientEvent.
 */
public final class ConfigEncoder implements ObjectEncoder<MessagingClientEventExtension> {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static final FieldDescriptor EVENT = FieldDescriptor.builder("messagingClientEvent").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(MessagingClientEventExtension value, ObjectEncoderContext context) throws IOException {
        // The context encodes the nested event with the encoder registered for its type, such as
        // ClientEventEncoder; this class writes none of the event's fields itself.
        context.add(EVENT, value.getMessagingClientEventInternal());
    }
}
