/*
 * Handles the /maskedfaces command for players only, choosing a branch by argument count. No
 * arguments shows the plugin version. One argument, "help", lists usage. Two arguments, "genItem
 * sculp" or "genItem key", give an item built by ItemUtils. Four arguments, "change <Player>
 * <add|rem|set> <value>", change an online player's points through PointsManager. Each branch
 * checks its own permission before acting, and the method always returns true, so Bukkit never
 * prints the command's usage text.
 */
package de.pribedex.plugins.masks.cmds;

import de.pribedex.plugins.masks.main.main;
import de.pribedex.plugins.masks.materials.ItemUtils;
import de.pribedex.plugins.masks.mysql.PointsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_maskedfaces implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Console and command-block senders skip every branch and reach the final return with no
		// reply.
		if (sender instanceof Player) {
			Player p = (Player) sender;

			// Branches are chosen by argument count first, so a known subcommand with the wrong
			// count does nothing; for example, "help extra" falls into the two-argument branch and
			// matches nothing there.
			if (args.length == 0) {
				p.sendMessage(main.prefix + "§7Masked Faces version §6"
						+ main.getInstace().getDescription().getVersion()
						+ "§7.");
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission("maskedfaces.cmds.help")) {
						p.sendMessage("§6=====================================================");
						p.sendMessage("§2/maskedfaces change <Player> <rem|add|set> <value> - §3Change the maskpoints of a specific player");
						p.sendMessage("§6=====================================================");
					} else {
						p.sendMessage("§2Too few permissions: \n§c- maskedfaces.cmds.help");
					}
				}
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("genItem")) {
					if (p.hasPermission("maskedfaces.cmds.genitem")) {
						// Any other item name after genItem is ignored without a message.
						if (args[1].equalsIgnoreCase("sculp")) {
							p.getInventory().addItem(
									ItemUtils.make(Material.FIREWORK_CHARGE, 1,
											"§cSealed Ice Sculpture"));
							p.updateInventory();
						} else if (args[1].equalsIgnoreCase("key")) {
							p.getInventory().addItem(
									ItemUtils.make(Material.PRISMARINE_SHARD, 1,
											"§cSculpture Key", true));
							p.updateInventory();
						}
					} else {
						p.sendMessage("§2Too few permissions: \n§c- maskedfaces.cmds.genitem");
					}
				}

			} else if (args.length == 4) {
				if (args[0].equalsIgnoreCase("change")) {
					if (p.hasPermission("maskedfaces.cmds.change")) {
						// Only online players are found, and null means the lookup failed, which
						// the else branch reports.
						Player target = Bukkit.getPlayer(args[1]);
						if (target != null) {
							if (args[2].equalsIgnoreCase("add")) {
								int i = 0;
								// Non-numeric input, or a number outside int range such as
								// "3000000000", throws and ends the command with an error.
								// Negative input like "-5" parses and is passed on unchanged.
								try {
									i = Integer.valueOf(args[3]);
								} catch (NumberFormatException ex) {
									p.sendMessage(main.prefix
											+ "§c<value> must be a number!");
									return true;
								}
								PointsManager.addPoints(target, i);
								p.sendMessage(main.prefix
										+ "§6You've add §2" + target.getName()
										+ " §d" + i + " §6Points.");
							} else if (args[2].equalsIgnoreCase("rem")) {
								int i = 0;
								try {
									i = Integer.valueOf(args[3]);
								} catch (NumberFormatException ex) {
									p.sendMessage(main.prefix
											+ "§c<value> must be a number!");
									return true;
								}
								// Removal goes ahead only if PointsManager.isOverZeroRem returns
								// true for this target and amount. Otherwise the sender is told
								// the result would drop below zero, and the points stay as they
								// were.
								if (!PointsManager.isOverZeroRem(target, i)) {
									p.sendMessage(main.prefix + "§2"
											+ target.getName()
											+ " §chas then less than §a0 §cPoints!");
									return true;
								}
								PointsManager.remPoints(target, i);
								p.sendMessage(main.prefix
										+ "§6You've removed §2"
										+ target.getName() + " §d" + i
										+ " §6Points.");
							} else if (args[2].equalsIgnoreCase("set")) {
								int i = 0;
								try {
									i = Integer.valueOf(args[3]);
								} catch (NumberFormatException ex) {
									p.sendMessage(main.prefix
											+ "§c<value> must be a number!");
									return true;
								}
								// Setting follows the same rule through isOverZeroSet, so a
								// refused value leaves the stored points untouched.
								if (!PointsManager.isOverZeroSet(target, i)) {
									p.sendMessage(main.prefix + "§2"
											+ target.getName()
											+ " §chas then less than §a0 §cPoints!");
									return true;
								}
								PointsManager.setPoints(target, i);
								p.sendMessage(main.prefix
										+ "§6You've set the Points of §2"
										+ target.getName() + " §6to §d" + i
										+ " §6.");
							} else {
								// Reached when the third argument is not add, rem or set.
								p.sendMessage(main.prefix + "§cUnknown command!");
							}
						} else {
							p.sendMessage(main.prefix + "§7The Player §c"
									+ args[1] + " §7is not online!");
						}
					} else {
						p.sendMessage("§2Too few permissions: \n§c- maskedfaces.cmds.change");
					}
				}
			}

		}

		return true;
	}
}
