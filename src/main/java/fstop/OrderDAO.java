/*
 * Stores orders in the fstop database, with one connection per call from ConnectionHelper, closed
 * in finally.
 */
package fstop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OrderDAO {
    /**
     * Inserts the order. The generated id is written back into the passed object and returned.
     */
    public int create(Order order) throws DAOException {
        System.out.println("executing OrderDAO.create: photo " + order.getPhotoId());

        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            // Parameters keep the customer name out of the SQL text, so quotes in it need no
            // escaping.
            PreparedStatement ps = con.prepareStatement(
                                       "INSERT INTO orders (photoid, customername) VALUES (?, ?)");

            ps.setInt(1, order.getPhotoId());
            ps.setString(2, order.getCustomerName());
            ps.execute();
            // Reads the identity the insert just generated, on this same connection.
            ResultSet rs = con.createStatement().executeQuery("CALL IDENTITY()");
            // The call gives one row, with the new id in its first column.
            rs.next();
            order.setOrderId(rs.getInt(1));
        } catch (SQLException e) {
            e.printStackTrace();
            // Only the message of the SQLException reaches DAOException, not the exception itself.
            throw new DAOException(e.getMessage());
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return order.getOrderId();
    }
}
