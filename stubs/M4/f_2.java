package M4;

import java.io.EOFException;
import java.io.UncheckedIOException;

import okio.Buffer;

/** Stand-in: okio's Buffer (a final class) under an obfuscated name; t is its size. */
public final class f_2 {
    public final Buffer buffer = new Buffer();
    public long t;

    /** readByteString(byteCount) */
    public i_2 j(long byteCount) {
        try {
            i_2 content = new i_2(buffer.readByteString(byteCount));
            t = buffer.size();
            return content;
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }
}
