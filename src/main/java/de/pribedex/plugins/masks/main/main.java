/*
 * Bukkit plugin entry point. On enable it stores itself in a static instance, constructs the
 * listeners and binds the maskedfaces command, then fills missing defaults into settings.yml and
 * MySQL.yml and reads the craft and throw flags. It loads recipes when crafting is on and opens
 * the database and points table when MySQL.connect is true. Finally it registers five items with
 * the sealed API and calls fillSealed. On disable it disconnects when the same config key is true.
 */
package de.pribedex.plugins.masks.main;

import de.pribedex.plugins.masks.cmds.CMD_maskedfaces;
import de.pribedex.plugins.masks.listeners.Crafters;
import de.pribedex.plugins.masks.listeners.EntityDamage;
import de.pribedex.plugins.masks.listeners.EntityDeath;
import de.pribedex.plugins.masks.listeners.Interact;
import de.pribedex.plugins.masks.listeners.JoinEvent;
import de.pribedex.plugins.masks.listeners.MoveListener;
import de.pribedex.plugins.masks.listeners.OpenSealed;
import de.pribedex.plugins.masks.listeners.TreasureChestInteract;
import de.pribedex.plugins.masks.materials.ItemUtils;
import de.pribedex.plugins.masks.mysql.MySQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import sealed.api.CreateSealed;
import sealed.api.Sealed;

public class main extends JavaPlugin {
   public static String prefix = "§7[§2MaskedFaces§7] ";
   /**
    * Copied from settings.yml in onEnable and false until then.
    */
   public static boolean isCraftable;
   public static boolean isThrowed;
   /**
    * Both configurations load when the class is first initialised, before onEnable runs; a missing
    * file yields an empty configuration that the defaults later fill.
    */
   public static File settings = new File("plugins/MaskedFaces", "settings.yml");
   public static FileConfiguration settingscfg = YamlConfiguration.loadConfiguration(settings);
   public static File mysqlfile = new File("plugins/MaskedFaces", "MySQL.yml");
   public static FileConfiguration mysqlcfg = YamlConfiguration.loadConfiguration(mysqlfile);
   public MySQL mysql;
   /**
    * Set at the start of onEnable, so getInstace returns null before the plugin is enabled.
    */
   static main m;

   public static main getInstace() {
      return m;
   }

   public void onEnable() {
      main.m = this;
      this.registerEvents();
      this.registerCommands();
      // With copyDefaults on, the save below writes each added default the file lacks and leaves
      // existing values untouched.
      settingscfg.options().copyDefaults(true);
      mysqlcfg.options().copyDefaults(true);
      // This local prefix hides the static field m inside this method, which is why the instance
      // is assigned through main.m above.
      String m = "MySQL.";
      mysqlcfg.addDefault(m + "connect", false);
      mysqlcfg.addDefault(m + "host", "localhost");
      mysqlcfg.addDefault(m + "port", 3306);
      mysqlcfg.addDefault(m + "database", "database");
      mysqlcfg.addDefault(m + "username", "username");
      mysqlcfg.addDefault(m + "password", "password");
      settingscfg.addDefault("isCraftable", true);
      settingscfg.addDefault("isThrowed", true);

      // A failed save is only printed; the values read below still come from the in-memory
      // configuration with its defaults.
      try {
         settingscfg.save(settings);
         mysqlcfg.save(mysqlfile);
      } catch (IOException e) {
         e.printStackTrace();
      }

      // Read after the defaults are added, so a missing key yields true, not false.
      isCraftable = settingscfg.getBoolean("isCraftable");
      isThrowed = settingscfg.getBoolean("isThrowed");
      if(isCraftable) {
         Crafters.loadRecipes();
      }

      // Here m is the local prefix, so this reads MySQL.connect.
      if(mysqlcfg.getBoolean(m + "connect")) {
         this.mysql = new MySQL(this);
         MySQL.connect();
         // IF NOT EXISTS keeps stored points across restarts; this runs only after connect.
         MySQL.update("CREATE TABLE IF NOT EXISTS maskpoints(Name VARCHAR(100), UUID VARCHAR(100), Points INT)");
      }

      // Five single items that share one display name and the hidden-enchant glint are all added
      // before fillSealed runs.
      CreateSealed.addItem(ItemUtils.make(Material.APPLE, 1, "Dieter", true));
      CreateSealed.addItem(ItemUtils.make(Material.PRISMARINE_SHARD, 1, "Dieter", true));
      CreateSealed.addItem(ItemUtils.make(Material.POTATO_ITEM, 1, "Dieter", true));
      CreateSealed.addItem(ItemUtils.make(Material.DIAMOND, 1, "Dieter", true));
      CreateSealed.addItem(ItemUtils.make(Material.ARROW, 1, "Dieter", true));
      Sealed.fillSealed();
      System.out.println("[MaskedFaces] Plugin loaded!");
   }

   public void onDisable() {
      System.out.println("[MaskedFaces] Plugin unloaded!");
      // Mirrors the check in onEnable, so disconnect is only attempted when a connection was set
      // up there.
      if(mysqlcfg.getBoolean("MySQL.connect")) {
         MySQL.disconnect();
      }
   }

   /**
    * Only constructs each listener with the plugin; the objects are not kept here.
    */
   private void registerEvents() {
      new MoveListener(this);
      new Interact(this);
      new EntityDeath(this);
      new JoinEvent(this);
      new EntityDamage(this);
      new TreasureChestInteract(this);
      new OpenSealed(this);
   }

   private void registerCommands() {
      // getCommand returns null when the command is not declared in the plugin description, so a
      // maskedfaces entry must exist there.
      this.getCommand("maskedfaces").setExecutor(new CMD_maskedfaces());
   }
}
