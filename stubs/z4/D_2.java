package z4;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Stand-in: OkHttp's RequestBody.create(MediaType, ByteString). */
public final class D_2 extends RequestBody {
    public final v_2 contentType;
    public final M4.i_2 content;

    public D_2(v_2 contentType, M4.i_2 content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return contentType.mediaType;
    }

    @Override
    public long contentLength() {
        return content.byteString.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content.byteString);
    }
}
