/*
 * Keeps a per-player point count in a maskpoints table keyed by the player's UUID text, using
 * MySQL's shared connection with prepared statements. Every change first checks
 * existsInDatabase(), so a player without a row is skipped without notice; createPlayer() inserts
 * that row with 0 points. addPoints() and remPoints() read the current total with getPoints() and
 * then write a new total as a separate statement. remPoints() refuses a result below zero and logs
 * a console message instead.
 */
package de.pribedex.plugins.masks.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PointsManager {

	public static String getUUID(Player p) {
		if (p != null) {
			return p.getUniqueId().toString();
		}
		return Bukkit.getOfflinePlayer(p.getName()).getUniqueId().toString();
	}

	private static void update(String qry, String... params) {
		try {
			PreparedStatement stm = MySQL.con.prepareStatement(qry);
			// JDBC parameters are numbered from 1, so params[0] binds to the first ? in the query.
			for (int n = 0; n < params.length; n++) {
				stm.setString(n + 1, params[n]);
			}
			stm.execute();
			stm.close();
		} catch (SQLException e) {
			// After a failure, MySQL.connect() reopens the link if it was lost; the statement
			// itself is not retried.
			MySQL.connect();
			System.err.println(e.getMessage());
		}
	}

	private static ResultSet query(String qry, String... params) {
		ResultSet rs = null;
		try {
			PreparedStatement st = MySQL.con.prepareStatement(qry);
			for (int n = 0; n < params.length; n++) {
				st.setString(n + 1, params[n]);
			}
			rs = st.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rs;
	}

	public static boolean existsInDatabase(Player p) {
		String uuid = getUUID(p);
		try {
			ResultSet st = query("SELECT * FROM maskpoints WHERE UUID= ?",
					uuid);
			// Exists only when a row is found and its UUID column is non-null. A failed query
			// gives null and counts as no row.
			if (st == null || !st.next())
				return false;
			else if (st.getString("UUID") != null)
				return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void createPlayer(Player p) {
		String uuid = getUUID(p);
		String name = p.getName();

		if (!existsInDatabase(p)) {
			// Points starts at zero, and the existence check above keeps repeated calls from
			// adding a second row.
			update("INSERT INTO maskpoints(Name,UUID,Points) VALUES (?, ?, '0')",
					name, uuid);
		}
	}

	public static void setPoints(Player p, int points) {
		String uuid = getUUID(p);
		if (existsInDatabase(p)) {
			update("UPDATE maskpoints SET Points='" + points
					+ "' WHERE UUID=?", uuid);
		}
	}

	public static void addPoints(Player p, int points) {
		String uuid = getUUID(p);
		if (existsInDatabase(p)) {

			int i = getPoints(p);
			// For example, a stored 5 plus 3 writes 8.
			int added = i + points;
			update("UPDATE maskpoints SET Points='" + added
					+ "' WHERE UUID=?", uuid);

		}
	}

	/**
	 * True when the removal leaves zero or more: with 5 stored, removing 5 gives 0 and returns
	 * true, while removing 6 gives -1 and returns false.
	 */
	public static boolean isOverZeroRem(Player p, int points) {
		int i = getPoints(p);
		int result = i - points;
		if (result >= 0)
			return true;
		return false;
	}
	
	/**
	 * Only the requested value is checked, not the stored total; any negative value gives false.
	 */
	public static boolean isOverZeroSet(Player p, int points) {
		if (points < 0)
			return false;
		return true;
	}

	public static void remPoints(Player p, int points) {
		String uuid = getUUID(p);
		if (existsInDatabase(p)) {

			int i = getPoints(p);
			int result = i - points;
			// This reads the stored points a second time through getPoints() before deciding
			// whether to write the difference.
			if (isOverZeroRem(p, points)) {
				update("UPDATE maskpoints SET Points='" + result
						+ "' WHERE UUID=?", uuid);
			} else {
				Bukkit.getConsoleSender().sendMessage(
						"§c[MaskedFaces] The points of §6" + p.getName()
								+ " §cwill be under 0!");
			}
		}
	}

	/**
	 * Returns 0 when the player has no row or when reading the row throws SQLException.
	 */
	public static Integer getPoints(Player p) {
		String uuid = getUUID(p);
		int i = 0;
		if (existsInDatabase(p)) {
			try {
				ResultSet st = query(
						"SELECT * FROM maskpoints WHERE UUID= ?", uuid);
				if (!st.next()) {
					if (Integer.valueOf(st.getInt("Points")) == null) {

					}
				}
				// Reads the Points column of the row the cursor sits on after st.next().
				i = st.getInt("Points");
			} catch (SQLException e) {
				e.printStackTrace();
			}
			return i;
		}
		return i;
	}

}
