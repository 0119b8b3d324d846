package app.json;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class GsonAdapterFactoryTest {
    static class Message {
        String text;
        int count;
    }

    interface EchoApi {
        @POST("echo")
        Call<Message> echo(@Body Message message);
    }

    @Test
    public void sendsAJsonBodyAndReadsTheJsonResponse() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        AtomicReference<String> contentType = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] reply = "{\"text\":\"pong\",\"count\":2}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(new GsonAdapterFactory(new Gson()))
                    .build();
            Message message = new Message();
            message.text = "ping";
            message.count = 1;
            Message reply = retrofit.create(EchoApi.class).echo(message).execute().body();
            assertEquals("{\"text\":\"ping\",\"count\":1}", received.get());
            assertEquals("application/json; charset=UTF-8", contentType.get());
            assertEquals("pong", reply.text);
            assertEquals(2, reply.count);
        } finally {
            server.stop(0);
        }
    }
}
