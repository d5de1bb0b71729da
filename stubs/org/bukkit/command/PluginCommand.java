// Stand-in for Bukkit's PluginCommand: runs its executor; on false the sender gets the usage.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) { this.usage = usage; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (executor.onCommand(sender, this, commandLabel, args)) {
            return true;
        }
        if (usage != null) {
            sender.sendMessage(usage.replace("<command>", commandLabel));
        }
        return false;
    }
}
