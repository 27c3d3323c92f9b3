/*
 * Checks that EncoderRegistry writes a MessagingClientEventExtension, including its nested event,
 * to the same bytes as the messaging library's own toByteArray.
 */
package messaging;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class EncoderRegistryTest {
    @Test
    public void encodesAClientEventAsTheMessagingLibraryDoes() throws Exception {
        // Every field gets a non-default value, so a field that the registry skipped or wrote
        // differently would change the output bytes.
        MessagingClientEvent event = MessagingClientEvent.newBuilder()
                .setProjectNumber(42L).setMessageId("m-1").setInstanceId("fid")
                .setMessageType(MessagingClientEvent.MessageType.DATA_MESSAGE)
                .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
                .setPackageName("com.elverel.app").setPriority(5).setTtl(60).setTopic("news")
                .setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED).setCampaignId(7L).build();
        MessagingClientEventExtension extension = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event).build();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // encoderRegistry is the class's static instance; it writes straight to the stream, and no
        // length prefix is expected.
        EncoderRegistry.encoderRegistry.encode(extension, out);
        // The nested event goes through the registry's own encoders; the library's proto bytes are the reference.
        assertArrayEquals(extension.toByteArray(), out.toByteArray());
    }
}
