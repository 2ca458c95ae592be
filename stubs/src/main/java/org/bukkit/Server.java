// Stand-in, not Bukkit: a plain console server that loads the plug-in named by plugin.yml and takes
// the console lines of the README. Its main is the start. Chat runs off the main thread.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.*;

public class Server {

	public final PluginDescriptionFile description = new PluginDescriptionFile();
	public final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final Thread main = Thread.currentThread();
	final List<Runnable> tasks = new Vector<>();

	public static Server start() throws Exception {
		Server server = Bukkit.server = new Server();
		for (Object name : ((Map<?, ?>) server.description.yaml.get("commands")).keySet()) {
			server.commands.put(name.toString().toLowerCase(), new Command());
		}
		((Plugin) Class.forName((String) server.description.yaml.get("main")).newInstance()).onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.command(line.trim());
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	public void command(String line) {
		String[] words = line.split(" ");
		if (words[0].endsWith(":")) {
			Player player = player(words[0].substring(0, words[0].length() - 1));
			String text = line.substring(words[0].length()).trim();
			if (text.startsWith("/")) {
				dispatchCommand(player, text.substring(1));
			} else if (!CompletableFuture.supplyAsync(() -> fire(new AsyncPlayerChatEvent(player, text))).join().isCancelled()) {
				System.out.println("<" + player.getName() + "> " + text);
			}
		} else if (words[0].equals("join")) {
			Player player = new Player(words[1]);
			player.permissions.addAll(Arrays.asList(words).subList(2, words.length));
			player.online = true;
			players.put(words[1], player);
		} else if (words[0].equals("quit")) {
			player(words[1]).online = false;
		} else if (words.length == 3 && words[1].equals("click")) {
			Player player = player(words[0]);
			if (player.open != null) {
				fire(new InventoryClickEvent(player, player.open, Integer.parseInt(words[2])));
			}
		} else if (!line.isEmpty()) {
			dispatchCommand(console, line);
		}
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return players.get(name);
	}

	/** Calls every @EventHandler that takes the event, in the order registered. */
	<E extends Event> E fire(E event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return event;
	}

	/**
	 * An unknown command throws IllegalArgumentException here, where Bukkit's dispatchCommand
	 * returns false, and the executor's result is dropped.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			throw new IllegalArgumentException("unknown command " + words[0]);
		}
		if (Thread.currentThread() != main) {
			throw new IllegalStateException("asynchronous command dispatch");
		}
		try {
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The task runs once the current console line has been handled, not on a later server tick as
	 * with Bukkit's scheduler.
	 */
	public void runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * The holder is ignored and the size goes unchecked here, whereas Bukkit keeps the holder and
	 * rejects a size that is not a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
