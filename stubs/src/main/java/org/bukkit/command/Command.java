package org.bukkit.command;

/** Stand-in for a command that plugin.yml declares, with its usage and executor. Not the real thing. */
public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage, CommandExecutor executor) {
		this.usage = usage;
		this.executor = executor;
	}

	public String getUsage() { return usage; }
	public CommandExecutor getExecutor() { return executor; }

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
