/*
 * Performs every read and write of the sandwich table over JDBC and maps each row onto a Sandwich
 * bean. Each method obtains its own connection from ConnectionHelper and releases it in finally,
 * so calls share no state and may come in any order. create and update first run validate, which
 * rejects a blank name before any connection is opened. A SQLException is printed and rethrown as
 * the unchecked DAOException. Lookups that find nothing return an empty list or null rather than
 * failing.
 */
package zendatro;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SandwichDAO {
    
    /**
     * Returns every sandwich sorted by name, and an empty table yields an empty list.
     */
    public List getSandwiches() throws DAOException {


        System.out.println("executing SandwichDAO.getSandwiches");

        ArrayList sandwichList = new ArrayList();
        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            String stmt = "SELECT * FROM sandwich ORDER BY sandwichName";


            ResultSet rs = con.createStatement().executeQuery(stmt);

            Sandwich p ;

            while (rs.next()) {

                p = new Sandwich();

                p.setSandwichId(rs.getInt("sandwich_id"));
                p.setSandwichName(rs.getString("sandwichName"));
                p.setBread(rs.getString("bread"));
				p.setMeat(rs.getString("meat"));
				p.setSpread(rs.getString("spread"));
				p.setType(rs.getString("type"));


                sandwichList.add(p);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new DAOException(e);
        } finally {
            ConnectionHelper.closeConnection(con);
        }

        return sandwichList;
    }
    
    /**
     * Filters by exact type through a bound parameter: "hot" returns only rows whose type is hot,
     * sorted by name.
     */
    public List getSandwiches(String type) throws DAOException {
    	System.out.println("executing SandwichDAO.getSandwiches(String)");
    	ArrayList sandwichList = new ArrayList();
    	Connection con = null;
    	
    	try {
    		con = ConnectionHelper.getConnection();
    		
    		String stmt = "SELECT * FROM sandwich WHERE type = ? ORDER BY sandwichName";
    		
    		PreparedStatement ps = con.prepareStatement(stmt);
    		ps.setString(1,type);
    		
    		ResultSet rs = ps.executeQuery();
    		
    		Sandwich p;
    		
    		while (rs.next()) {
    			p = new Sandwich();
    			p.setSandwichId(rs.getInt("sandwich_id"));
    			p.setSandwichName(rs.getString("sandwichName"));
    			p.setBread(rs.getString("bread"));
    			p.setMeat(rs.getString("meat"));
    			p.setSpread(rs.getString("spread"));
    			p.setType(rs.getString("type"));
    			
    			sandwichList.add(p);
    		}
    	}catch (SQLException e) {
    		e.printStackTrace();
    		throw new DAOException(e);
    	}finally {
    		ConnectionHelper.closeConnection(con);
    	}
    	return sandwichList;
    }

    /**
     * Returns null when no row has the id, so callers must check the result before use. If several
     * rows match, only the first is read.
     */
    public Sandwich getSandwich(int sandwichId) throws DAOException {

        Sandwich p = null;
        Connection con = null;

        try {
            con = ConnectionHelper.getConnection();

            String stmt = "SELECT * FROM sandwich WHERE sandwich_id=" +
                    sandwichId;

            ResultSet rs = con.createStatement().executeQuery(stmt);

            if (rs.next()) {
                p = new Sandwich();
                p.setSandwichId(rs.getInt("sandwich_id"));
                p.setSandwichName(rs.getString("sandwichName"));
                p.setBread(rs.getString("bread"));
				p.setMeat(rs.getString("meat"));
				p.setSpread(rs.getString("spread"));
				p.setType(rs.getString("type"));

            }
        } catch (SQLException e) {
            e.printStackTrace();
            // Unlike the list readers, this keeps only the message and drops the SQLException as
            // the cause.
            throw new DAOException(e.getMessage());
        } finally {
            ConnectionHelper.closeConnection(con);
        }
        // Runs after finally, so it logs null when the id was not found.
        System.out.println("sandwich get " + p);


        return p;
    }
    
    /**
     * Returns each distinct type once, in sorted order; a null type would appear as one null
     * entry.
     */
    public List getAllTypes() throws DAOException {
    	ArrayList types = new ArrayList();
    	Connection con = null;
    	
    	try {
    		con = ConnectionHelper.getConnection();
    		String stmt = "SELECT DISTINCT type FROM sandwich ORDER BY type";

    		ResultSet rs = con.createStatement().executeQuery(stmt);

    		while(rs.next()) {
    			types.add(rs.getString("type"));
    		}
    	}catch (SQLException e) {
    		e.printStackTrace();
    		throw new DAOException(e);
    	}finally {
    		ConnectionHelper.closeConnection(con);
    	}
    	
    	return types;
    }
    
    /**
     * Returns the same instance it was given, now carrying the id the database generated. Any id
     * already set on it is ignored by the insert.
     */
    public Sandwich create(Sandwich sandwich) throws DAOException {
    	
    	// Runs before a connection is opened, so a blank name fails fast with ValidationException
    	// and never touches the database.
    	validate(sandwich);
    	
        System.out.println("executing SandwichDAO.create: " + sandwich);

        Connection con = null;

        try {
        	
        	con = ConnectionHelper.getConnection();
        	
        	PreparedStatement ps = con.prepareStatement("INSERT INTO sandwich " +
        			"(sandwichName, bread, meat, spread, type) " +
        			"VALUES (?, ?, ?, ?, ?)");
        	
        	ps.setString(1, sandwich.getSandwichName());
        	ps.setString(2, sandwich.getBread());
        	ps.setString(3, sandwich.getMeat());
        	ps.setString(4, sandwich.getSpread());
        	ps.setString(5, sandwich.getType());
        	
        	ps.execute();
        	
        	// Reads the key generated by the insert just executed, running on the same connection
        	// before finally closes it.
        	ResultSet rs = con.createStatement().executeQuery("CALL IDENTITY()");
        	rs.next();
        	
			sandwich.setSandwichId(rs.getInt(1));

		} catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e.getMessage());
		} finally {
			ConnectionHelper.closeConnection(con);
		}
        return sandwich;
    }
    
    /**
     * Overwrites all five text columns of the row whose id matches the bean, so every column is
     * replaced rather than merged.
     */
    public void update(Sandwich sandwich) throws DAOException {
    	
    	validate(sandwich);
    	
    	System.out.println("executing SandwichDAO.update: "+ sandwich);
    	
    	Connection con = null;
    	
    	try {
    		con = ConnectionHelper.getConnection();
    		
    		PreparedStatement ps = con.prepareStatement(
    		"UPDATE sandwich " +
    		"SET sandwichName=?, bread=?, meat=?, spread=?, type=? " +
    		"WHERE sandwich_id=?");
    		
    		ps.setString(1,sandwich.getSandwichName());
    		ps.setString(2, sandwich.getBread());
    		ps.setString(3, sandwich.getMeat());
    		ps.setString(4, sandwich.getSpread());
    		ps.setString(5, sandwich.getType());
    		ps.setInt(6, sandwich.getSandwichId());
    		
    		// Zero affected rows means the id did not exist. This plain RuntimeException is not a
    		// SQLException, so it bypasses the catch and reaches the caller unwrapped.
    		if (ps.executeUpdate() == 0) {
    			throw new RuntimeException("Sandwich ID not found");
    		}
    	}catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e.getMessage());
		}finally {
			ConnectionHelper.closeConnection(con);
		}
    }
    
    /**
     * Removes one row by id and fails with a RuntimeException when nothing was deleted, for
     * example when the id was already removed.
     */
    public void delete(int sandwichId) throws DAOException {
    	
    	System.out.println("executing SandwichDAO.delete: "+ sandwichId);
    	
    	Connection con = null;
    	
    	try {
    		con = ConnectionHelper.getConnection();
    		
    		PreparedStatement ps = con.prepareStatement(
    			"DELETE FROM sandwich WHERE sandwich_id=?"	
    		);
    		
    		ps.setInt(1, sandwichId);
    		
    		if (ps.executeUpdate() == 0) {
    			throw new RuntimeException("Item not found");
    		}
    	}catch (SQLException e) {
			e.printStackTrace();
			throw new DAOException(e.getMessage());
		}finally {
			ConnectionHelper.closeConnection(con);
		}
    }

    /**
     * Only the name is checked: null or empty fails, while whitespace such as "  " passes because
     * its length is 2.
     */
    private void validate(Sandwich sandwich) {
		if (sandwich.getSandwichName() == null || sandwich.getSandwichName().length() == 0) {
			System.err.println("Validation error on sandwichName");
			// The second argument names the table and is exposed as ValidationException.tableName.
			throw new ValidationException("Sandwich name can't be blank","sandwich");
		}
	}

}
