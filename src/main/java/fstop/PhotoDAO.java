/*
 * Reads and inserts photo rows over JDBC. Each method opens its own connection from
 * ConnectionHelper and closes it in a finally block, so calls share no connection and can come in
 * any order. The two readers join photos to categories to fill in each Photo's category name, and
 * they map rows the same way. create rejects a duplicate filename before inserting, then writes
 * the generated id back onto the given Photo. A SQLException is printed and rethrown as the
 * unchecked DAOException.
 */
package fstop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PhotoDAO {
    /**
     * Returns all photos sorted by filename, and an empty table yields an empty list, not null.
     * The join leaves out photos whose categoryid matches no category.
     */
    public List getPhotos() throws DAOException {
        System.out.println("executing PhotoDAO.getPhotos");
        ArrayList photos = new ArrayList();
        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            String stmt = "SELECT photos.*, categories.category  FROM photos, " +
                          "categories WHERE photos.categoryid = categories.categoryid ORDER BY filename";

            ResultSet rs = con.createStatement().executeQuery(stmt);

            Photo p;

            while (rs.next()) {
                p = new Photo();
                p.setPhotoId(rs.getInt("PHOTOID"));
                p.setFilename(rs.getString("FILENAME"));
                p.setDesc(rs.getString("DESC"));
                p.setCategory(rs.getString("CATEGORY"));
                p.setCategoryId(rs.getInt("CATEGORYID"));
                p.setPhotographer(rs.getString("PHOTOGRAPHER"));
                photos.add(p);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new DAOException(e);
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return photos;
    }

    /**
     * Uses the same query as the no-argument version, narrowed to one category: categoryId 2
     * appends AND photos.categoryid = 2, and an unknown id gives an empty list.
     */
    public List getPhotos(int categoryId) throws DAOException {
        System.out.println("executing PhotoDAO.getPhotos");
        ArrayList photos = new ArrayList();
        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            String stmt = "SELECT photos.*, categories.category  FROM photos, " +
                          "categories WHERE photos.categoryid = categories.categoryid AND " +
                          "photos.categoryid = " + categoryId + " ORDER BY filename";

            ResultSet rs = con.createStatement().executeQuery(stmt);

            Photo p;

            while (rs.next()) {
                p = new Photo();
                p.setPhotoId(rs.getInt("PHOTOID"));
                p.setFilename(rs.getString("FILENAME"));
                p.setDesc(rs.getString("DESC"));
                p.setCategory(rs.getString("CATEGORY"));
                p.setCategoryId(rs.getInt("CATEGORYID"));
                p.setPhotographer(rs.getString("PHOTOGRAPHER"));
                photos.add(p);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new DAOException(e);
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return photos;
    }

    /**
     * Returns the same Photo instance it was given, with its id filled in from the database.
     */
    public Photo create(Photo photo) throws DAOException {
        System.out.println("executing PhotoDAO.create: " + photo.getFilename());

        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            PreparedStatement ps = con.prepareStatement(
                                       "SELECT COUNT(*) FROM photos WHERE filename=?");

            ps.setString(1, photo.getFilename());

            ResultSet rs = ps.executeQuery();

            // COUNT(*) always returns exactly one row, so next() is called without checking its
            // result.
            rs.next();

            System.out.println("count: " + rs.getInt(1));

            if (rs.getInt(1) != 0) {
                // A DAOException is not a SQLException, so it skips the catch below and reaches
                // the caller directly after finally closes the connection.
                throw new DAOException("That photo is already in the database");
            }

            ps = con.prepareStatement(
                     "INSERT INTO photos (filename, photographer, desc, " +
                     "categoryid) VALUES (?, ?, ?, ?)");

            ps.setString(1, photo.getFilename());
            ps.setString(2, photo.getPhotographer());
            ps.setString(3, photo.getDesc());
            ps.setInt(4, photo.getCategoryId());
            ps.execute();
            // Reads the identity value generated by the insert, running on the same connection
            // before finally closes it.
            rs = con.createStatement().executeQuery("CALL IDENTITY()");
            rs.next();
            photo.setPhotoId(rs.getInt(1));
        } catch (SQLException e) {
            e.printStackTrace();
            // Only the message is passed on here, so the SQLException is not attached as the
            // cause.
            throw new DAOException(e.getMessage());
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return photo;
    }
}
