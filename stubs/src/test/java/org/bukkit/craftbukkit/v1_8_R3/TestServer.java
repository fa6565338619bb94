// Test helper: the stand-in server in a fresh folder under target/, with the module's own plug-in loaded from target/classes
// as the server loads a jar, and what it prints caught a line at a time.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TestServer {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File folder;
	private CraftServer server;
	private JavaPlugin plugin;

	/** The console lines before, if any, are carried out before the plug-in loads. */
	public TestServer(String name, String... before) throws Exception {
		folder = new File("target", name);
		delete(folder);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		start(before);
	}

	private void start(String... before) throws Exception {
		server = new CraftServer(folder);
		for (String line : before) {
			server.line(line);
		}
		plugin = server.load(new File("target/classes"));
	}

	public JavaPlugin plugin() {
		return plugin;
	}

	/** What was printed while the plug-in loaded and enabled, and since then. */
	public List<String> printed() {
		return lines(0);
	}

	/** Carries out the console lines and returns what they printed. */
	public List<String> run(String... lines) {
		int start = out.size();
		for (String line : lines) {
			server.line(line);
		}
		return lines(start);
	}

	/** Stops the server and starts a new one on the same folder, loading the plug-in again. */
	public List<String> restart() throws Exception {
		int start = out.size();
		server.stop();
		start();
		return lines(start);
	}

	/** Writes a file of the server folder, such as plugins/NAME/config.yml. */
	public void write(String path, String text) throws IOException {
		File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Replaces, in a file of the server folder, each text given with the one after it. */
	public void edit(String path, String... replacements) throws IOException {
		String text = new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
		for (int i = 0; i < replacements.length; i += 2) {
			text = text.replace(replacements[i], replacements[i + 1]);
		}
		write(path, text);
	}

	private List<String> lines(int start) {
		String text = new String(out.toByteArray(), start, out.size() - start, StandardCharsets.UTF_8);
		return text.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(text.split("\r?\n"));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
