/*
 * Turns a MessagingClientEvent into protobuf fields: each of the fifteen descriptors pairs a field
 * name with a proto tag, and encode writes every field through the context in tag order. It is the
 * innermost of three encoders: RegistryEncoder writes a MessagingClientEventExtension,
 * ConfigEncoder writes this event inside that, and this class writes the leaf values.
 */
package messaging;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import java.io.IOException;

/**
 * Writes a MessagingClientEvent's fields under proto tags 1 to 15; enums as their numbers.
 */
public final class ClientEventEncoder implements ObjectEncoder<MessagingClientEvent> {
    /**
     * One shared instance; the encoder keeps no state between calls.
     */
    public static final ClientEventEncoder INSTANCE = new ClientEventEncoder();

    /**
     * Builds a descriptor whose AtProtobuf property carries the tag, which is what a protobuf
     * writer puts on the wire in place of the field name.
     */
    static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Tags must stay unique and unchanged, since a reader matches fields by number; reusing 5 for
     * another field would make that field read back as sdkPlatform.
     */
    static final FieldDescriptor PROJECT_NUMBER = field("projectNumber", 1);
    static final FieldDescriptor MESSAGE_ID = field("messageId", 2);
    static final FieldDescriptor INSTANCE_ID = field("instanceId", 3);
    static final FieldDescriptor MESSAGE_TYPE = field("messageType", 4);
    static final FieldDescriptor SDK_PLATFORM = field("sdkPlatform", 5);
    static final FieldDescriptor PACKAGE_NAME = field("packageName", 6);
    static final FieldDescriptor COLLAPSE_KEY = field("collapseKey", 7);
    static final FieldDescriptor PRIORITY = field("priority", 8);
    static final FieldDescriptor TTL = field("ttl", 9);
    static final FieldDescriptor TOPIC = field("topic", 10);
    static final FieldDescriptor BULK_ID = field("bulkId", 11);
    static final FieldDescriptor EVENT = field("event", 12);
    static final FieldDescriptor ANALYTICS_LABEL = field("analyticsLabel", 13);
    static final FieldDescriptor CAMPAIGN_ID = field("campaignId", 14);
    static final FieldDescriptor COMPOSER_LABEL = field("composerLabel", 15);

    @Override
    public void encode(MessagingClientEvent e, ObjectEncoderContext context) throws IOException {
        // Enum fields go through getNumber(), so the output holds each enum's proto number rather
        // than its name or ordinal.
        context.add(PROJECT_NUMBER, e.getProjectNumber())
                .add(MESSAGE_ID, e.getMessageId())
                .add(INSTANCE_ID, e.getInstanceId())
                .add(MESSAGE_TYPE, e.getMessageType().getNumber())
                .add(SDK_PLATFORM, e.getSdkPlatform().getNumber())
                .add(PACKAGE_NAME, e.getPackageName())
                .add(COLLAPSE_KEY, e.getCollapseKey())
                .add(PRIORITY, e.getPriority())
                .add(TTL, e.getTtl())
                .add(TOPIC, e.getTopic())
                .add(BULK_ID, e.getBulkId())
                .add(EVENT, e.getEvent().getNumber())
                .add(ANALYTICS_LABEL, e.getAnalyticsLabel())
                .add(CAMPAIGN_ID, e.getCampaignId())
                .add(COMPOSER_LABEL, e.getComposerLabel());
    }
}
