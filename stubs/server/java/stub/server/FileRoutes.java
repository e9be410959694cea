/*
 * Backend stand-in: uploads (stored in memory, served back at "/" + their path) and the four
 * agreement pages as plain HTML.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FileRoutes {
    private static final String[][] PAGES = {
            {"privacy", "隐私保护政策", "我们只收集提供服务所需的信息，并妥善保管。"},
            {"service", "用户服务协议", "使用本应用即表示您同意遵守本协议的各项条款。"},
            {"merchant", "商户协议", "商户应如实发布服务项目，按时履约并保障服务质量。"},
            {"guarantee", "保障制度", "平台对服务过程提供保障，纠纷由平台协调处理。"},
    };
    private static int uploads;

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
}
