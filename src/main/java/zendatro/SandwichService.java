/*
 * Facade that hands each request to a new SandwichDAO, so it holds no state between calls. It adds
 * no logic of its own: validation, missing-row handling and exceptions all come from the DAO.
 */
package zendatro;

import java.util.List;

public class SandwichService {
	
    public List getAllSandwiches() {
        SandwichDAO dao = new SandwichDAO();

        return dao.getSandwiches();
    }
    
    public List getSandwichesByType(String type) {
    	SandwichDAO dao = new SandwichDAO();
    	return dao.getSandwiches(type);
    }
    
    /**
     * The DAO's return value is dropped, but the passed sandwich still receives its generated id.
     */
    public void doCreate(Sandwich sandwich) {
		SandwichDAO dao = new SandwichDAO();
		dao.create(sandwich);
	}
    
    public void doUpdate(Sandwich sandwich) {
    	SandwichDAO dao = new SandwichDAO();
    	dao.update(sandwich);
    }
    
    public void doDelete(int sandwichId) {
    	SandwichDAO dao = new SandwichDAO();
    	dao.delete(sandwichId);
    	
    }
    
    public Sandwich getSandwich(int sandwichId) {
    	SandwichDAO dao = new SandwichDAO();
    	
    	return dao.getSandwich(sandwichId);
    }
    
    public List getTypes() {
    	SandwichDAO dao = new SandwichDAO();
    	
    	return dao.getAllTypes();
    }
}
