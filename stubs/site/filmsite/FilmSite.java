package filmsite;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the film site, which this machine cannot reach: a small HTTP server on localhost
 * that serves the files of a folder (stubs/site/www) by the request's path, 404 for what it lacks.
 * The app keeps its URLs: the JVM's proxy settings send its requests here, so a request line may
 * carry an absolute URL ("GET http://www.dygod.com HTTP/1.1"), and the server reads it itself.
 */
public class FilmSite implements Closeable {
	private final File root;
	private final ServerSocket server;

	public FilmSite(File root) throws IOException {
		this.root = root;
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::serve, "film-site");
		t.setDaemon(true);
		t.start();
	}

	/** Points the JVM's HTTP requests, the app's included, at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				answer(s);
			} catch (IOException e) {
				// a client that went away; the next one is served
			}
		}
	}

	private void answer(Socket s) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
		String[] request = String.valueOf(in.readLine()).split(" ");
		for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
			// headers are not needed
		}
		// The host of an absolute URL is dropped, so every host is answered from the one folder.
		String path = request.length > 1 ? URI.create(request[1]).getPath() : "";
		File file = new File(root, path.isEmpty() || path.endsWith("/") ? path + "index.html" : path);
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
		String type = file.getName().endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
		String head = (file.isFile() ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		OutputStream out = s.getOutputStream();
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
