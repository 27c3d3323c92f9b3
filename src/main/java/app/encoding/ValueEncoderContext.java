package app.encoding;

import encoders.FieldDescriptor;
import encoders.ValueContext;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

/**
 * Single-use context: it accepts exactly one value for fieldDescriptor, and any second encode call
 * throws. Set fieldDescriptor and nested before the first call.
 */
public class ValueEncoderContext implements ValueContext {
    public FieldDescriptor fieldDescriptor;
    public final ProtobufDataEncoderContext output;
    public boolean valueEncoded = false;
    public boolean nested = false;

    @Override
    public ValueContext encodeBoolean(boolean value) throws IOException {
        // The flag is set before writing, so a write that throws still counts as the one value.
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // Booleans are passed on as the integers 1 and 0.
            this.output.c(this.fieldDescriptor, value ? 1 : 0, this.nested);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueContext encodeString(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.b(this.fieldDescriptor, value, this.nested);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    /**
     * Starts with no field descriptor, no value written and nested false.
     */
    public ValueEncoderContext(ProtobufDataEncoderContext output) {
        this.output = output;
    }
}
