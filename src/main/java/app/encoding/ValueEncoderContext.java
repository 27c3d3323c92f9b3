/*
 * Lets a value encoder write exactly one primitive, string or byte array under a preset field into
 * an enclosing object context. Set fieldDescriptor before any add call. The first add forwards to
 * the output and sets valueEncoded, and any later add on the same instance throws
 * EncodingException unless a caller clears the flag.
 */
package app.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    /**
     * Not set by the constructor, so it must be assigned before add, because every add writes
     * under this descriptor.
     */
    public FieldDescriptor fieldDescriptor;
    // The library's ProtobufDataEncoderContext, reached through its public interface: its add
    // always skips default values, as if nested were true (the form that takes the flag is not public).
    public final ObjectEncoderContext output;
    /**
     * One guard shared by all seven add methods. Nothing in this class resets it.
     */
    public boolean valueEncoded = false;
    public boolean nested = false;

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        if (!this.valueEncoded) {
            // The flag is set before the write, so if the output throws an IOException the context
            // still counts as used and a retry fails with EncodingException.
            this.valueEncoded = true;
            // Booleans go through the int overload: true becomes 1 and false becomes 0.
            this.output.add(this.fieldDescriptor, value ? 1 : 0);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.fieldDescriptor, value);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    /**
     * The output stays fixed for the context's life. Only fieldDescriptor and the flags change.
     */
    public ValueEncoderContext(ObjectEncoderContext output) {
        this.output = output;
    }
}
