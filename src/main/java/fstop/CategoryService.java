/*
 * Fetches every category by delegating to a fresh CategoryDAO on each call.
 */
package fstop;

import java.util.List;

public class CategoryService {
    public List getAllCategories() {
        CategoryDAO dao = new CategoryDAO();
        return dao.getCategories();
    }
}
