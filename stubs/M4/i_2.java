package M4;

import okio.ByteString;

/** Stand-in: okio's ByteString under an obfuscated name; wraps the real one. */
public final class i_2 {
    public final ByteString byteString;

    public i_2(ByteString byteString) {
        this.byteString = byteString;
    }
}
