/*
 * Checks that ProtoEncoder turns a registered type's fields into protobuf bytes on a stream and
 * raises EncodingException for values it cannot encode. The test maps Person to an ObjectEncoder
 * lambda and passes that map, an empty second map and FallbackEncoder.INSTANCE to the constructor.
 * It then encodes one Person and compares the bytes. Last, it tries an unregistered top-level
 * value and a Person whose age holds a plain Object.
 */
package app.encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtoEncoderTest {
    /**
     * Each descriptor carries its protobuf field number through AtProtobuf. The tag byte is that
     * number shifted left three bits plus the wire type, so name gives (1<<3)|2 = 0x0A and age
     * gives (2<<3)|0 = 0x10.
     */
    static final FieldDescriptor NAME = FieldDescriptor.builder("name").withProperty(AtProtobuf.builder().tag(1).build()).build();
    static final FieldDescriptor AGE = FieldDescriptor.builder("age").withProperty(AtProtobuf.builder().tag(2).build()).build();

    static final class Person {
        final String name;
        /**
         * Typed as Object so one test can put a value with no registered encoder inside a
         * registered Person.
         */
        final Object age;

        Person(String name, Object age) {
            this.name = name;
            this.age = age;
        }
    }

    @Test
    public void writesThroughRegisteredEncoderAndRefusesOthers() throws Exception {
        Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        encoders.put(Person.class, (ObjectEncoder<Person>) (p, ctx) -> ctx.add(NAME, p.name).add(AGE, p.age));
        ProtoEncoder encoder = new ProtoEncoder(encoders, new HashMap<>(), FallbackEncoder.INSTANCE);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder.encode(new Person("ab", 150), out);
        // field 1, length-delimited: tag 0x0A, length 2, "ab"; field 2, varint: tag 0x10, 150 = 0x96 0x01
        assertArrayEquals(new byte[] {0x0A, 2, 'a', 'b', 0x10, (byte) 0x96, 0x01}, out.toByteArray());

        // The top-level value's own class has no entry in the map, so encode fails before writing.
        assertThrows(EncodingException.class, () -> encoder.encode("not registered", new ByteArrayOutputStream()));
        // A nested value of a type with no encoder goes to the fallback, which refuses it.
        EncodingException nested = assertThrows(EncodingException.class, () -> encoder.encode(new Person("ab", new Object()), new ByteArrayOutputStream()));
        assertEquals("Couldn't find encoder for type java.lang.Object", nested.getMessage());
    }
}
