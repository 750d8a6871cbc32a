// Stand-in for the files API that the plug-in's Updater asks for a project's files.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * java -cp stand-in-server.jar standin.FilesApi PORT FOLDER serves, on this machine only,
 * GET /servermods/files?projectIds=ID with the JSON array in FOLDER/ID.json on one line, and []
 * where there is no such file.
 */
public class FilesApi {
	public static void main(String[] args) throws IOException {
		final File folder = new File(args[1]);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		http.createContext("/servermods/files", exchange -> {
			String id = "";
			String query = exchange.getRequestURI().getQuery();
			for (String parameter : (query == null ? "" : query).split("&")) {
				if (parameter.startsWith("projectIds=")) {
					id = parameter.substring("projectIds=".length());
				}
			}
			File file = new File(folder, id + ".json");
			String body = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("\\s*[\\r\\n]+\\s*", " ").trim() : "[]";
			byte[] bytes = (body + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		http.start();
		System.out.println("Files API stand-in on 127.0.0.1:" + args[0] + ", serving " + folder.getAbsolutePath());
	}
}
