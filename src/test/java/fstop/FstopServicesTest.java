/*
 * Tests the photo, category and order services against the shared fstop database. Each test
 * creates photos through the create helper, using filenames no other test uses. It then searches
 * the returned lists by the generated id, so rows left by other tests do not disturb the checks.
 * Category ids come from the stored categories rather than fixed numbers, and at least two are
 * needed.
 */
package fstop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Each job through its service, DAO, ConnectionHelper and the in-memory database, which all tests
 * of this JVM share: every test stores rows of its own and looks only for those.
 */
class FstopServicesTest {

    private final PhotoService photos = new PhotoService();
    /**
     * Read for every test instance; categoryId(1) and category(1) need at least two rows here.
     */
    private final List categories = new CategoryService().getAllCategories();

    @Test
    void getAllCategoriesGivesTheStoredCategoriesSortedByName() {
        assertFalse(categories.isEmpty());
        List<String> names = new ArrayList<>();
        for (Object o : categories) {
            assertTrue(((Category) o).getCategoryId() > 0);
            names.add(((Category) o).getCategory());
        }
        // Sorting a copy and comparing it with the list checks that the order returned matches
        // Java's String order for these names.
        assertEquals(names.stream().sorted().toList(), names);
    }

    @Test
    void doCreateStoresThePhotoAndSetsItsId() {
        Photo p = create("create.jpg", categoryId(0));

        assertTrue(p.getPhotoId() > 0);
        Photo stored = find(photos.getAllPhotos(), p.getPhotoId());
        assertEquals("create.jpg", stored.getFilename());
        assertEquals("Ann", stored.getPhotographer());
        assertEquals("about create.jpg", stored.getDesc());
        assertEquals(categoryId(0), stored.getCategoryId());
    }

    @Test
    void getAllPhotosGivesEveryPhotoWithItsCategorySortedByFilename() {
        Photo b = create("all-b.jpg", categoryId(0));
        Photo a = create("all-a.jpg", categoryId(1));

        List all = photos.getAllPhotos();
        // Two photos in different categories check that each one gets the name of its own
        // category.
        assertEquals(category(0), find(all, b.getPhotoId()).getCategory());
        assertEquals(category(1), find(all, a.getPhotoId()).getCategory());
        List<String> filenames = new ArrayList<>();
        for (Object o : all) {
            filenames.add(((Photo) o).getFilename());
        }
        assertEquals(filenames.stream().sorted().toList(), filenames);
    }

    @Test
    void getPhotosByCategoryGivesOnlyThatCategory() {
        Photo inside = create("bycategory-in.jpg", categoryId(0));
        Photo outside = create("bycategory-out.jpg", categoryId(1));

        List some = photos.getPhotosByCategory(categoryId(0));
        assertEquals(category(0), find(some, inside.getPhotoId()).getCategory());
        // find returns null here only if the other category's photo is missing from the list.
        assertNull(find(some, outside.getPhotoId()));
        for (Object o : some) {
            assertEquals(categoryId(0), ((Photo) o).getCategoryId());
        }
    }

    @Test
    void addNewOrderGivesEachOrderANewId() {
        Photo p = create("ordered.jpg", categoryId(0));
        Order first = order(p);
        Order second = order(p);

        int firstId = new OrderService().addNewOrder(first);
        int secondId = new OrderService().addNewOrder(second);

        assertTrue(firstId > 0);
        // Two orders of the same photo still get different ids.
        assertNotEquals(firstId, secondId);
        assertEquals(firstId, first.getOrderId());
    }

    @Test
    void aFilenameStoredTwiceIsRejected() {
        create("twice.jpg", categoryId(0));

        // The same filename with another category still fails, so uniqueness rests on the filename
        // alone.
        DAOException e = assertThrows(DAOException.class, () -> create("twice.jpg", categoryId(1)));
        assertEquals("That photo is already in the database", e.getMessage());
        int count = 0;
        for (Object o : photos.getAllPhotos()) {
            count += ((Photo) o).getFilename().equals("twice.jpg") ? 1 : 0;
        }
        // Counting by filename confirms that the failed insert left no second row behind.
        assertEquals(1, count);
    }

    @Test
    void aPhotoOfAnUnknownCategoryIsLeftOutOfBothLists() {
        // The photo is stored with this category id; the checks below show that neither list
        // includes it.
        Photo p = create("nocategory.jpg", 9999);

        assertTrue(p.getPhotoId() > 0);
        assertNull(find(photos.getAllPhotos(), p.getPhotoId()));
        assertTrue(photos.getPhotosByCategory(9999).isEmpty());
    }

    /**
     * Stores the photo and returns the same object, whose id doCreate has set.
     */
    private Photo create(String filename, int categoryId) {
        Photo p = new Photo();
        p.setFilename(filename);
        p.setPhotographer("Ann");
        p.setDesc("about " + filename);
        p.setCategoryId(categoryId);
        photos.doCreate(p);
        return p;
    }

    private static Order order(Photo p) {
        Order o = new Order();
        o.setPhotoId(p.getPhotoId());
        o.setCustomerName("Carol");
        return o;
    }

    private int categoryId(int index) {
        return ((Category) categories.get(index)).getCategoryId();
    }

    private String category(int index) {
        return ((Category) categories.get(index)).getCategory();
    }

    /**
     * Linear search by id. It returns null when the id is absent, which the tests use to assert
     * that a photo is left out.
     */
    private static Photo find(List photos, int photoId) {
        for (Object o : photos) {
            if (((Photo) o).getPhotoId() == photoId) {
                return (Photo) o;
            }
        }
        return null;
    }
}
