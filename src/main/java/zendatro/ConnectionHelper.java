/*
 * Hands out connections to the zendatro in-memory database, which is separate from fstop's. Before
 * the first connection is returned, it runs zendatro.sql once per JVM.
 */
package zendatro;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

/**
 * Opens this package's in-memory HSQLDB database. The first call in a JVM makes its tables from
 * zendatro.sql on the class path.
 */
public class ConnectionHelper {
    /**
     * This flag is independent of fstop.ConnectionHelper's, so each database is built on its own
     * first use.
     */
    private static boolean created = false;

    public static synchronized Connection getConnection() throws SQLException {
        Connection con = DriverManager.getConnection("jdbc:hsqldb:mem:zendatro", "SA", "");

        if (!created) {
            Scanner sc = new Scanner(ConnectionHelper.class.getResourceAsStream("/zendatro.sql"), "UTF-8");
            Statement st = con.createStatement();

            // Each piece between semicolons runs as one statement; blank pieces, such as the text
            // after the last semicolon, are skipped.
            sc.useDelimiter(";");
            while (sc.hasNext()) {
                String sql = sc.next();
                if (sql.trim().length() > 0) {
                    st.execute(sql);
                }
            }
            sc.close();
            // If a statement threw, this line is not reached, so the next call runs the script
            // again.
            created = true;
        }
        return con;
    }

    /**
     * Takes null, as the DAOs call it in finally even when getConnection failed, and never throws.
     */
    public static void closeConnection(Connection con) {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
