/*
 * Discards every written byte and only adds the count of bytes to bytesWritten.
 */
package app.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long bytesWritten = 0;

    @Override
    public void write(int b) {
        this.bytesWritten++;
    }

    @Override
    public void write(byte[] buffer) {
        this.bytesWritten += buffer.length;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        if (offset >= 0 && offset <= buffer.length && length >= 0) {
            // offset + length can overflow int. For example, offset 10 with length
            // Integer.MAX_VALUE gives a negative end, which end >= 0 catches so the method throws
            // out of bounds.
            int end = offset + length;
            if (end <= buffer.length && end >= 0) {
                this.bytesWritten += length;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
