/*
 * Runs the fstop and zendatro services end to end against their two in-memory databases and prints
 * each result. It reads the categories first, because the two photos it stores take the first two
 * category ids. The sunrise photo's id, set by doCreate, then goes into the order. On the sandwich
 * side it creates two sandwiches and lists them all, by type and by id. It then updates and
 * deletes the club sandwich, printing the stored state after each step. The helpers only fill
 * beans, and nothing is stored until a service call.
 */
import fstop.Category;
import fstop.CategoryService;
import fstop.Order;
import fstop.OrderService;
import fstop.Photo;
import fstop.PhotoService;
import java.util.List;
import zendatro.Sandwich;
import zendatro.SandwichService;

/**
 * Calls every job of both packages once, on data of its own, and prints what comes back.
 */
public class Example {
    public static void main(String[] args) {
        List categories = new CategoryService().getAllCategories();
        System.out.println("categories:");
        for (Object o : categories) {
            Category c = (Category) o;
            System.out.println("  " + c.getCategoryId() + " " + c.getCategory());
        }
        // Needs at least two stored categories; with fewer, get(1) throws
        // IndexOutOfBoundsException.
        int categoryId = ((Category) categories.get(0)).getCategoryId();
        int otherCategoryId = ((Category) categories.get(1)).getCategoryId();

        PhotoService photos = new PhotoService();
        Photo sunrise = photo("sunrise.jpg", "Ann", "Sunrise over the bay", categoryId);
        photos.doCreate(sunrise);
        photos.doCreate(photo("face.jpg", "Bob", "A face", otherCategoryId));
        printPhotos("all photos:", photos.getAllPhotos());
        printPhotos("photos of category " + categoryId + ":", photos.getPhotosByCategory(categoryId));

        Order order = new Order();
        // sunrise has a real id here only because doCreate above wrote it back; before that call
        // it is 0.
        order.setPhotoId(sunrise.getPhotoId());
        order.setCustomerName("Carol");
        System.out.println("new order id: " + new OrderService().addNewOrder(order));

        SandwichService sandwiches = new SandwichService();
        Sandwich club = sandwich("Club", "rye", "turkey", "mayo", "classic");
        sandwiches.doCreate(club);
        sandwiches.doCreate(sandwich("Veggie", "wheat", "none", "hummus", "vegetarian"));
        System.out.println("all sandwiches: " + sandwiches.getAllSandwiches());
        System.out.println("classic sandwiches: " + sandwiches.getSandwichesByType("classic"));
        System.out.println("types: " + sandwiches.getTypes());
        System.out.println("sandwich " + club.getSandwichId() + ": " + sandwiches.getSandwich(club.getSandwichId()));
        // Only the in-memory bean changes here; the stored row keeps the old spread until doUpdate
        // runs.
        club.setSpread("mustard");
        sandwiches.doUpdate(club);
        System.out.println("after update: " + sandwiches.getSandwich(club.getSandwichId()));
        // After this the club's id matches no stored row, so the next list leaves it out.
        sandwiches.doDelete(club.getSandwichId());
        System.out.println("after delete: " + sandwiches.getAllSandwiches());
    }

    static Photo photo(String filename, String photographer, String desc, int categoryId) {
        Photo p = new Photo();
        p.setFilename(filename);
        p.setPhotographer(photographer);
        p.setDesc(desc);
        p.setCategoryId(categoryId);
        return p;
    }

    static void printPhotos(String title, List photos) {
        System.out.println(title);
        for (Object o : photos) {
            Photo p = (Photo) o;
            System.out.println("  " + p.getPhotoId() + " " + p.getFilename() + " by " + p.getPhotographer()
                    + ", " + p.getDesc() + " [" + p.getCategoryId() + " " + p.getCategory() + "]");
        }
    }

    static Sandwich sandwich(String name, String bread, String meat, String spread, String type) {
        Sandwich s = new Sandwich();
        s.setSandwichName(name);
        s.setBread(bread);
        s.setMeat(meat);
        s.setSpread(spread);
        s.setType(type);
        return s;
    }
}
