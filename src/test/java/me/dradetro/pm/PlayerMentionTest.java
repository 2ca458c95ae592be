package me.dradetro.pm;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.*;

class PlayerMentionTest {

	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Path config = Paths.get("plugins/PlayerMention/config.yml");
	Server server;

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(config);
		// Sends the update check to a local port the tests serve nothing on, so it ends in a
		// printed message; only the updater test overrides this.
		System.setProperty("updater.url", "http://127.0.0.1:9");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		restart();
	}

	void restart() throws Exception {
		server = Server.start();
		// Joining each Updater thread lets its output and any download finish before a test reads
		// them.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Updater")) {
				thread.join();
			}
		}
	}

	String run(String... lines) throws Exception {
		// Clears earlier output so the result holds only what these lines printed.
		out.reset();
		for (String line : lines) {
			server.command(line);
		}
		return out.toString("UTF-8");
	}

	String config() throws IOException {
		return new String(Files.readAllBytes(config), "UTF-8");
	}

	@Test
	void enableShowsVersionAndFillsOnlyMissingKeys() throws Exception {
		assertTrue(out.toString().contains("Version 1.0"));
		Files.write(config, "Message: kept\n".getBytes());
		restart();
		// Only Message was written, so the other keys must come from the defaults, placed after
		// it, with its value kept.
		assertTrue(config().startsWith("Message: kept\nSound: NOTE_PLING\nNo_Permission_Message: "));
	}

	@Test
	void mentionNotifiesOnlineNamedPlayersOfPermittedSender() throws Exception {
		// Names match case-insensitively, and Cy has quit and gets nothing. Bob12 hears the sound,
		// then gets the message, and then the chat line prints.
		String said = run("join Al pm.receive", "join Bob12", "join Cy", "quit Cy", "Al: hi BOB and cy");
		assertTrue(said.endsWith("[sound to Bob12] NOTE_PLING\n[to Bob12] §bAl §3Mentioned You!\n<Al> hi BOB and cy\n"));
		// Cy lacks pm.receive, so naming Bob12 notifies no one.
		assertEquals("<Cy> bob12\n", run("join Cy", "Cy: bob12"));
	}

	@Test
	void setMessageStoresColouredTextForTheNextStart() throws Exception {
		assertTrue(run("join Al pm.setmessage", "Al: /setmessage").contains("Please Specify"));
		run("Al: /setmessage &aHi   %player%");
		restart();
		// "&aHi   %player%" should become "§aHi Al": the colour code is translated, the spaces are
		// collapsed and the sender is named.
		assertTrue(run("join Al pm.receive", "join Bob", "Al: bob").contains("[to Bob] §aHi Al"));
	}

	@Test
	void disabledMessageSoundsEveryNamedPlayerWithoutText() throws Exception {
		run("disablemessage");
		restart();
		String said = run("join Al pm.receive", "join Bob", "join Cy", "Al: bob, cy");
		assertTrue(said.contains("[sound to Bob]") && said.contains("[sound to Cy]") && !said.contains("[to "));
	}

	@Test
	void commandsAndButtonsNeedTheirPermission() throws Exception {
		String said = run("join Bob pm.pmgui", "join Cy", "Bob: /setmessage x", "Bob: /disablemessage", "Cy: /pmgui", "Bob: /pmgui", "Bob click 24");
		// Five parts mean four denials: both commands, Cy's /pmgui and Bob's click on slot 24.
		assertEquals(5, said.split("Not Have Permission").length);
		assertTrue(config().contains("Mentioned You") && run("pmgui").contains("Only Players"));
	}

	@Test
	void menuButtons() throws Exception {
		String said = run("join Al pm.pmgui pm.setmessage pm.disablemessage", "Al: /pmgui");
		assertTrue(said.matches("(?s).*GUI \\(27 slots\\)\n  4 SIGN.*20 LEASH.*22 BEDROCK.*24 EMPTY_MAP.*"));
		assertTrue(run("Al click 4").matches("(?s)\\[menu closed for Al].*Running v1.0.*"));
		assertFalse(run("Al: /pmgui", "Al click 20", "Al: &cNew").contains("<Al>"));
		assertTrue(config().contains("Message: §cNew"));
		assertTrue(run("Al: /pmgui", "Al click 20", "Al: /pmgui", "Al click 20", "Al: /pmgui", "Al click 22", "Al: hi").endsWith("<Al> hi\n"));
		run("Al: /pmgui", "Al click 24");
		assertTrue(config().contains("Message: disable"));
	}

	@Test
	void updaterDownloadsOnlyAHigherVersion() throws Exception {
		String[] files = { "" };
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, files[0].length());
			exchange.getResponseBody().write(files[0].getBytes());
			exchange.close();
		});
		http.start();
		String url = "http://127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("updater.url", url);
		File update = new File("plugins/update/PlayerMention.jar");
		update.delete();
		for (String version : new String[] { "1.0", "1.1" }) {
			// Only v1.1 is above the plug-in's 1.0, so only that pass should leave the jar in
			// plugins/update.
			files[0] = "[{\"name\":\"PM v" + version + "\",\"downloadUrl\":\"" + url + "\"}]";
			restart();
			assertEquals(version.equals("1.1"), update.exists());
		}
	}
}
