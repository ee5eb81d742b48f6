/*
 * Holds one shared JDBC connection to a MySQL database in static fields, with settings read by the
 * constructor from the plugin's mysqlcfg under the "MySQL." prefix. The constructor must run
 * before connect(), because connect() builds its URL and login from those static fields. update()
 * and query() run raw SQL text on that connection. update() calls connect() after a failure, and
 * query() returns null when the statement fails.
 */
package de.pribedex.plugins.masks.mysql;

import de.pribedex.plugins.masks.main.main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

	private main plugin;

	public static Connection con;

	public static String host;
	public static int port;
	public static String database;
	public static String username;
	public static String password;

	public MySQL(main instance) {
		plugin = instance;

		String path = "MySQL.";

		host = main.mysqlcfg.getString(path + "host");
		port = main.mysqlcfg.getInt(path + "port");
		database = main.mysqlcfg.getString(path + "database");
		username = main.mysqlcfg.getString(path + "username");
		// A configured password equal to the literal text "password" is stored as an empty string
		// instead.
		if (!main.mysqlcfg.get(path + "password").equals("password")) {
			password = main.mysqlcfg.getString(path + "password");
		} else {
			password = "";
		}
	}

	public static void connect() {
		if (!isConnected()) {
			try {
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":"
						+ port + "/" + database, username, password);
				System.out.println("[MaskedFaces] MySQL-Connection loaded!");
			} catch (SQLException e) {
				System.out
						.println("[MaskedFaces] MySQL-Connection failed! Reason: "
								+ e.getMessage());
				e.printStackTrace();
			}
		} else
			System.out.println("[MaskedFaces] There is already a connection!");
	}

	public static void disconnect() {
		if (con != null) {
			try {
				System.out.println("[MaskedFaces] MySQL-Connection unloaded!");
				con.close();
			} catch (SQLException e) {
				System.out
						.println("[MaskedFaces] Failed to close the Connection! Error: "
								+ e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * True while a connection is stored and still open; one closed by disconnect() or after a
	 * lost link counts as none, so connect() opens a new one.
	 */
	public static boolean isConnected() {
		try {
			return con != null && !con.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public static void update(String qry) {
		try {
			Statement stm = con.createStatement();
			stm.execute(qry);
			stm.close();
		} catch (SQLException e) {
			// connect() opens a connection only when isConnected() is false, so a dropped link is
			// reopened here, but the failed statement is not run again.
			connect();
			System.err.println(e.getMessage());
		}
	}

	public static ResultSet query(String qry) {
		ResultSet rs = null;
		try {
			Statement st = con.createStatement();
			// The Statement stays open because closing it would also close the ResultSet handed
			// back to the caller.
			rs = st.executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rs;
	}

}
