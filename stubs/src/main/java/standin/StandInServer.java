// Stand-in for a Minecraft 1.8.8 server running Bukkit: loads plug-in jars through their plugin.yml,
// runs their commands and listeners, and acts out the joins, chat and quits typed on standard input.
// It is its own console; each line a player or the console is sent is printed.
package standin;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();
	private final Map<EventPriority, List<Consumer<Object>>> handlers = new EnumMap<>(EventPriority.class);
	private final Map<String, Player> online = new LinkedHashMap<>();

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Loads the plug-in jars named, then acts out each typed line until "stop" or the end of the input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.type(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.stop();
	}

	/** Loads the plug-in whose plugin.yml the loader holds: creates its commands, then enables its main. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Collections.emptyMap());
		Constructor<PluginCommand> create = PluginCommand.class.getDeclaredConstructor(String.class);
		create.setAccessible(true);
		Map<String, PluginCommand> own = new HashMap<>();
		for (Object name : declared.keySet()) {
			own.put(name.toString(), create.newInstance(name.toString()));
			Object options = declared.get(name);
			Object usage = options instanceof Map ? ((Map<?, ?>) options).get("usage") : null;
			usages.put(name.toString(), usage == null ? "/" + name : usage.toString());
		}
		commands.putAll(own);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		field(JavaPlugin.class, "commands").set(plugin, own);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Acts out one typed line: join NAME [PERMISSION...], chat NAME TEXT..., quit NAME, or else a console command. */
	public void type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +", 3);
		String rest = words.length > 2 ? words[2] : "";
		Player player = online.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join":
			player = new StandInPlayer(words[1], rest.split(" +"));
			online.put(words[1], player);
			announce(call(new PlayerJoinEvent(player, "§e" + words[1] + " joined the game")), "joinMessage");
			break;
		case "chat":
			if (rest.startsWith("/")) {
				dispatch(player, rest.substring(1));
				break;
			}
			AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(player, rest));
			if (!chat.isCancelled()) {
				// The line goes through broadcastMessage to every online player and the console,
				// whereas Bukkit sends it to the event's recipient set.
				broadcastMessage(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
			}
			break;
		case "quit":
			PlayerQuitEvent quit = call(new PlayerQuitEvent(player, "§e" + words[1] + " left the game"));
			online.remove(words[1]);
			announce(quit, "quitMessage");
			break;
		default:
			dispatch(this, line.trim());
		}
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			CommandExecutor executor = (CommandExecutor) field(PluginCommand.class, "executor").get(command);
			if (!executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(usages.get(command.getName()).replace("<command>", words[0]));
			}
		} catch (Exception e) {
			// The exception text is appended for the sender, whereas Bukkit sends the sender only
			// the fixed line and logs the exception.
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
	}

	/** Hands the event to every fitting handler, in priority order. */
	private <E> E call(E event) {
		handlers.values().forEach(list -> list.forEach(handler -> handler.accept(event)));
		return event;
	}

	/** Sends the event's join or quit message to everyone, unless a handler set it to null. */
	private void announce(Object event, String messageField) throws ReflectiveOperationException {
		Object message = field(event.getClass(), messageField).get(event);
		if (message != null) {
			broadcastMessage(message.toString());
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1) {
				handlers.computeIfAbsent(handler.priority(), priority -> new ArrayList<>()).add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException("Could not pass " + event + " to " + method, e);
						}
					}
				});
			}
		}
	}

	/**
	 * Reaches every online player, then the console, with no check of bukkit.broadcast.user, which
	 * Bukkit requires of each receiver.
	 */
	public int broadcastMessage(String message) {
		online.values().forEach(player -> player.sendMessage(message));
		sendMessage(message);
		return online.size();
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	/** A player who holds exactly the permissions given when joining. */
	private class StandInPlayer implements Player {
		private final String name;
		private final List<String> permissions;

		StandInPlayer(String name, String[] permissions) {
			this.name = name;
			this.permissions = Arrays.asList(permissions);
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * Only the permissions listed at join count; unlike Bukkit, no permission defaults or
		 * operator status apply.
		 */
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public String getDisplayName() {
			return name;
		}

		/**
		 * Each call gives a new Location with no world or coordinates.
		 */
		public Location getLocation() {
			return new Location();
		}

		/**
		 * Prints the sound's name and ignores location, volume and pitch.
		 */
		public void playSound(Location location, Sound sound, float volume, float pitch) {
			out.println("[" + name + "] hears " + sound);
		}
	}
}
