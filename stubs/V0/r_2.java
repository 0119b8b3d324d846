package V0;

import java.io.OutputStream;

/** Stand-in: okio Buffer.outputStream(): an output stream that appends to the buffer. */
public final class r_2 extends OutputStream {
    public final M4.f_2 buffer;

    public r_2(M4.f_2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.buffer.writeByte(b);
        buffer.t = buffer.buffer.size();
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        buffer.buffer.write(data, offset, count);
        buffer.t = buffer.buffer.size();
    }
}
