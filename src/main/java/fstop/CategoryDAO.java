/*
 * Reads the categories table into Category beans. It opens a connection through ConnectionHelper
 * for the single query and closes it in finally, whether the query succeeds or not.
 */
package fstop;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategoryDAO {
    /**
     * Every category, sorted by name. No rows gives an empty list.
     */
    public List getCategories() throws DAOException {
        System.out.println("executing CategoryDAO.getCategories");
        ArrayList categories = new ArrayList();
        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            String stmt = "SELECT * FROM categories ORDER BY category";

            ResultSet rs = con.createStatement().executeQuery(stmt);

            Category c;

            while (rs.next()) {
                c = new Category();
                c.setCategoryId(rs.getInt("CATEGORYID"));
                c.setCategory(rs.getString("CATEGORY"));
                categories.add(c);
            }
        } catch (SQLException e) {
            // The SQLException is printed, then handed to DAOException, so callers only ever see
            // DAOException.
            e.printStackTrace();
            throw new DAOException(e);
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return categories;
    }
}
