// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.command;

public final class PluginCommand extends Command {
	/** Read by the server through reflection. */
	private CommandExecutor executor;

	/** Created by the server through reflection. */
	private PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
