/*
 * Backend stand-in: uploads (stored in memory, served back at "/" + their path), a generated
 * placeholder picture for every seed image path ("seed/..."), and the four agreement pages as plain HTML.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class FileRoutes {
    private static final String[][] PAGES = {
            {"privacy", "隐私保护政策", "我们只收集提供服务所需的信息，并妥善保管。"},
            {"service", "用户服务协议", "使用本应用即表示您同意遵守本协议的各项条款。"},
            {"merchant", "商户协议", "商户应如实发布服务项目，按时履约并保障服务质量。"},
            {"guarantee", "保障制度", "平台对服务过程提供保障，纠纷由平台协调处理。"},
    };
    private static int uploads;
    private static byte[] placeholder;

    static void register(StubServer server) {
        server.route("file/upload", request -> {
            if (request.files.isEmpty()) {
                throw new StubServer.Fail("没有上传文件");
            }
            List<String> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> part : request.files.entrySet()) {
                String path = "upload/" + (++uploads) + "_" + part.getKey() + ".jpg";
                server.state.files.put(path, part.getValue());
                paths.add(path);
            }
            return paths;
        });
    }

    /** Answers a stored file or a page; false when the path is neither. */
    static boolean serve(StubServer server, HttpExchange exchange, String path) throws IOException {
        String stored = path.substring(1);
        byte[] file = server.state.files.get(stored);
        if (file != null) {
            StubServer.send(exchange, 200, "image/jpeg", file);
            return true;
        }
        if (stored.startsWith("seed/")) {
            StubServer.send(exchange, 200, "image/png", placeholder());
            return true;
        }
        for (String[] page : PAGES) {
            if (path.equals("/page/" + page[0] + ".html")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h1>"
                        + page[1] + "</h1><p>" + page[2] + "</p></body></html>";
                StubServer.send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return true;
            }
        }
        return false;
    }

    /** A 16x16 grey PNG, built once. */
    private static synchronized byte[] placeholder() {
        if (placeholder == null) {
            byte[] pixels = new byte[16 * (1 + 16 * 3)];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (byte) (i % 49 == 0 ? 0 : 0xCC);
            }
            Deflater deflater = new Deflater();
            deflater.setInput(pixels);
            deflater.finish();
            byte[] packed = new byte[1024];
            packed = Arrays.copyOf(packed, deflater.deflate(packed));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", packed);
            chunk(out, "IEND", new byte[0]);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        writeInt(out, data.length);
        out.write(head, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write(value >>> shift);
        }
    }
}
