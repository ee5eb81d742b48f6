/*
 * Base class for the plug-in tests. Before each test it deletes the files in plugins/MaskedFaces;
 * the test writes any files it needs and then calls start or startWithMySQL; afterwards the server
 * is stopped. Files must be written before start, because enabling reads them. Helpers read and
 * write YAML in that folder, run SQL against the database named by the mysql.* system properties,
 * read a player's chat lines and item counts, and make a listener's Random return queued values.
 */
package de.pribedex.plugins.masks;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the plug-in on the stand-in server as the host does, on an empty plugins/MaskedFaces, and stops it after
 * each test. The points tests use the local MariaDB that pom.xml names.
 */
abstract class PluginTest {
   /**
    * A relative path, resolved against the working directory the tests run in.
    */
   static final File FOLDER = new File("plugins/MaskedFaces");
   static final String PREFIX = "§7[§2MaskedFaces§7] ";
   StandInServer server;

   @BeforeEach
   void emptyFolder() throws IOException {
      if (FOLDER.exists()) {
         // Files.delete throws on a non-empty subdirectory, so the folder is expected to hold only
         // files or empty directories.
         for (File file : FOLDER.listFiles()) {
            Files.delete(file.toPath());
         }
      }
   }

   @AfterEach
   void stop() {
      // server is null when a test never called start.
      if (server != null) {
         server.stop();
      }
   }

   StandInServer start() throws Exception {
      server = StandInServer.start();
      return server;
   }

   /**
    * Points MySQL.yml at the local MariaDB (the value "password" stands for an empty one), drops table maskpoints,
    * and starts.
    */
   StandInServer startWithMySQL() throws Exception {
      // Built from the same mysql.* properties that connect uses, so the plug-in and the helpers
      // reach one database.
      write("MySQL.yml", "MySQL:\n  connect: true\n  host: " + System.getProperty("mysql.host") + "\n  port: "
            + System.getProperty("mysql.port") + "\n  database: " + System.getProperty("mysql.database")
            + "\n  username: " + System.getProperty("mysql.username") + "\n  password: password\n");
      // With the table dropped, no player has a row until the plug-in stores one, and points
      // returns -1 until then.
      sql("DROP TABLE IF EXISTS maskpoints");
      return start();
   }

   static void write(String file, String text) throws IOException {
      // mkdirs lets a test write files before start, when the folder may not exist yet.
      FOLDER.mkdirs();
      Files.write(new File(FOLDER, file).toPath(), text.getBytes("UTF-8"));
   }

   static YamlConfiguration read(String file) {
      // loadConfiguration gives an empty configuration for a missing file, so its getters then
      // return their defaults.
      return YamlConfiguration.loadConfiguration(new File(FOLDER, file));
   }

   static Connection connect() throws SQLException {
      return DriverManager.getConnection("jdbc:mysql://" + System.getProperty("mysql.host") + ":"
            + System.getProperty("mysql.port") + "/" + System.getProperty("mysql.database"),
            System.getProperty("mysql.username"), "");
   }

   static int sql(String statement, Object... params) throws SQLException {
      // Each call opens and closes its own connection. Parameters are bound in order, from index
      // 1.
      try (Connection con = connect(); PreparedStatement stm = con.prepareStatement(statement)) {
         for (int n = 0; n < params.length; n++) {
            stm.setObject(n + 1, params[n]);
         }
         // Returns the number of changed rows.
         return stm.executeUpdate();
      }
   }

   /**
    * The stored points of the player, or -1 without a row.
    */
   static int points(String name) throws SQLException {
      try (Connection con = connect();
            PreparedStatement stm = con.prepareStatement("SELECT Points FROM maskpoints WHERE Name = ?")) {
         stm.setString(1, name);
         ResultSet rs = stm.executeQuery();
         // If a name has several rows, only the first is read.
         return rs.next() ? rs.getInt(1) : -1;
      }
   }

   static void setPoints(String name, int points) throws SQLException {
      // An UPDATE changes nothing for a player with no row, so tests set points only after the
      // player has joined.
      sql("UPDATE maskpoints SET Points = ? WHERE Name = ?", points, name);
   }

   static String last(StandInPlayer player) {
      // Throws IndexOutOfBoundsException while the player has no messages.
      return player.messages.get(player.messages.size() - 1);
   }

   static int count(StandInPlayer player, String name) {
      int amount = 0;
      for (ItemStack stack : player.getInventory().getContents()) {
         // Empty slots are null and skipped. A stack with no display name never matches, because
         // equals(null) is false.
         if (stack != null && name.equals(stack.getItemMeta().getDisplayName())) {
            amount += stack.getAmount();
         }
      }
      return amount;
   }

   /**
    * Returns the first registered listener with this simple name, and fails the test with an
    * AssertionError if none matches.
    */
   Listener listener(String simpleName) {
      for (Listener listener : server.listeners) {
         if (listener.getClass().getSimpleName().equals(simpleName)) {
            return listener;
         }
      }
      throw new AssertionError(simpleName + " is not registered");
   }

   /**
    * Makes the listener's Random answer these values, one a call.
    */
   void rolls(String listener, Integer... values) throws Exception {
      // The values are handed out in the order given.
      final Deque<Integer> queue = new ArrayDeque<Integer>(Arrays.asList(values));
      Listener instance = listener(listener);
      // getDeclaredField only finds a field named rand that is declared on the listener's own
      // class.
      Field field = instance.getClass().getDeclaredField("rand");
      field.setAccessible(true);
      // Only nextInt(int) is overridden. It ignores the bound, so a queued value may lie outside
      // it, and once the queue is empty remove throws NoSuchElementException. Other Random methods
      // keep their normal behaviour.
      field.set(instance, new Random() {
         @Override
         public int nextInt(int bound) {
            return queue.remove();
         }
      });
   }
}
