/*
 * Checks the plugin's Mask Points against a live MySQL table by starting the server with the
 * database on and driving it through console commands, joins and events. Each test then reads the
 * table through the helpers it inherits. pluginConnection reads the plugin's static connection by
 * reflection, so the tests hold the same Connection object the plugin uses and can watch it close
 * or drop it from the database side.
 */
package de.pribedex.plugins.masks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Mask Points in table maskpoints, with MySQL.connect on: enabling, joining and the change command.
 */
class PointsTest extends PluginTest {

   /**
    * Loading the class through the plugin's own class loader gives the class whose static con
    * field the plugin fills; get(null) reads that static field.
    */
   Connection pluginConnection() throws Exception {
      return (Connection) server.plugin.getClass().getClassLoader()
            .loadClass("de.pribedex.plugins.masks.mysql.MySQL").getField("con").get(null);
   }

   @Test
   void aJoiningPlayerGetsOneRowWithNoPointsAndDisablingDisconnects() throws Exception {
      startWithMySQL();
      Connection con = pluginConnection();
      assertFalse(con.isClosed());
      // Before the join there is no row, which points reports as -1; joining must create a row
      // holding 0.
      assertEquals(-1, points("Alex"));
      StandInPlayer alex = server.join("Alex");
      assertEquals(0, points("Alex"));
      // Firing the join event a second time must not insert again: an UPDATE count of 1 means
      // exactly one row carries the name.
      server.callEvent(new PlayerJoinEvent(alex));
      // one row for Alex
      assertEquals(1, sql("UPDATE maskpoints SET Points = 0 WHERE Name = ?", "Alex"));
      // Stopping the server disables the plugin, and the connection fetched above must be closed
      // by then.
      server.stop();
      assertTrue(con.isClosed());
   }

   @Test
   void aConnectionThatTheServerDropsIsOpenedAgain() throws Exception {
      startWithMySQL();
      server.console("op Steve");
      server.console("Steve maskedfaces");
      // Asks the database for the id of the plugin's own connection and kills it, so the plugin's
      // next statements fail on a dropped link.
      ResultSet id = pluginConnection().createStatement().executeQuery("SELECT CONNECTION_ID()");
      id.next();
      sql("KILL ?", id.getLong(1));
      // the failed lookup and insert for a joining player open a new connection
      server.join("Alex");
      // On the reopened connection, adding 5 must be read back as 5.
      server.console("Steve maskedfaces change Steve add 5");
      assertEquals(5, points("Steve"));
   }

   @Test
   void changeAddsRemovesAndSetsPoints() throws Exception {
      startWithMySQL();
      server.console("op Steve");
      server.console("Alex maskedfaces");
      StandInPlayer steve = server.join("Steve");

      // 40 added and then 15 removed must leave 25.
      server.console("Steve maskedfaces change Alex add 40");
      assertEquals(PREFIX + "§6You've add §2Alex §d40 §6Points.", last(steve));
      server.console("Steve maskedfaces change Alex rem 15");
      assertEquals(PREFIX + "§6You've removed §2Alex §d15 §6Points.", last(steve));
      assertEquals(25, points("Alex"));

      // Removing 99 from 25 would end below zero, and setting -1 is below zero, so both are
      // refused with the same message.
      server.console("Steve maskedfaces change Alex rem 99");
      assertEquals(PREFIX + "§2Alex §chas then less than §a0 §cPoints!", last(steve));
      server.console("Steve maskedfaces change Alex set -1");
      assertEquals(PREFIX + "§2Alex §chas then less than §a0 §cPoints!", last(steve));
      // Each of these malformed commands must be answered with its own error and change nothing.
      server.console("Steve maskedfaces change Alex set x");
      assertEquals(PREFIX + "§c<value> must be a number!", last(steve));
      server.console("Steve maskedfaces change Nobody add 1");
      assertEquals(PREFIX + "§7The Player §cNobody §7is not online!", last(steve));
      server.console("Steve maskedfaces change Alex give 1");
      assertEquals(PREFIX + "§cUnknown command!", last(steve));
      // Alex was never made op, so the change is refused and the missing permission is named.
      server.console("Alex maskedfaces change Alex add 1");
      assertEquals("§2Too few permissions: \n§c- maskedfaces.cmds.change", last(server.join("Alex")));
      // None of the refused commands may have touched the 25.
      assertEquals(25, points("Alex"));

      server.console("Steve maskedfaces change Alex set 7");
      assertEquals(PREFIX + "§6You've set the Points of §2Alex §6to §d7 §6.", last(steve));
      assertEquals(7, points("Alex"));
   }
}
