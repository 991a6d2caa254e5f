/*
 * Tests every SandwichService job against the shared zendatro database. Each test creates
 * sandwiches through the create helper, using names and types of its own. This keeps counts and
 * lookups by type exact even while other tests' rows remain. Stored and read sandwiches are
 * compared through their toString text rather than field by field.
 */
package zendatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Each job through SandwichService, SandwichDAO, ConnectionHelper and the in-memory database, which
 * all tests of this JVM share: every test stores rows of its own and looks only for those.
 */
class SandwichServiceTest {

    private final SandwichService service = new SandwichService();

    @Test
    void doCreateStoresTheSandwichAndSetsItsId() {
        Sandwich s = create("Create Club", "create");

        assertTrue(s.getSandwichId() > 0);
        // Compares the object passed to doCreate with the one read back by id, through their
        // toString text.
        assertEquals(s.toString(), service.getSandwich(s.getSandwichId()).toString());
    }

    @Test
    void getAllSandwichesGivesEverySandwichSortedByName() {
        Sandwich b = create("All B", "all");
        Sandwich a = create("All A", "all");

        List<String> names = new ArrayList<>();
        for (Object o : service.getAllSandwiches()) {
            names.add(((Sandwich) o).getSandwichName());
        }
        // Both new names must appear, and the whole list, other tests' rows included, must be in
        // String order.
        assertTrue(names.contains(a.getSandwichName()) && names.contains(b.getSandwichName()));
        assertEquals(names.stream().sorted().toList(), names);
    }

    @Test
    void getSandwichesByTypeGivesOnlyThatType() {
        Sandwich wrap = create("ByType Wrap", "bytype-wrap");
        create("ByType Sub", "bytype-sub");

        List wraps = service.getSandwichesByType("bytype-wrap");
        // Exactly one, because only this test uses the type bytype-wrap.
        assertEquals(1, wraps.size());
        assertEquals(wrap.toString(), wraps.get(0).toString());
    }

    @Test
    void getTypesGivesEachTypeOnceInOrder() {
        create("Types X1", "types-x");
        create("Types X2", "types-x");
        create("Types W", "types-w");

        List types = service.getTypes();
        // Two sandwiches of types-x must still yield that type only once.
        assertEquals(1, Collections.frequency(types, "types-x"));
        assertEquals(1, Collections.frequency(types, "types-w"));
        // types-w was created last yet must come first, so the order follows the value, not the
        // insertion.
        assertTrue(types.indexOf("types-w") < types.indexOf("types-x"));
    }

    @Test
    void getSandwichGivesTheOneWithThatId() {
        create("Get First", "get");
        Sandwich second = create("Get Second", "get");

        // With two rows of the same type, the lookup must pick by id rather than return the first
        // match.
        assertEquals(second.toString(), service.getSandwich(second.getSandwichId()).toString());
    }

    @Test
    void doUpdateOverwritesTheStoredFields() {
        Sandwich s = create("Update Before", "update");
        s.setSandwichName("Update After");
        s.setBread("rye");
        s.setMeat("beef");
        s.setSpread("mustard");
        s.setType("updated");

        service.doUpdate(s);

        assertEquals(s.toString(), service.getSandwich(s.getSandwichId()).toString());
    }

    @Test
    void doDeleteRemovesTheSandwich() {
        Sandwich s = create("Delete Me", "delete");

        service.doDelete(s.getSandwichId());

        assertNull(service.getSandwich(s.getSandwichId()));
    }

    @Test
    void aBlankNameIsRejectedAndNothingIsStored() {
        Sandwich stored = create("Blank Kept", "blank");
        int count = service.getAllSandwiches().size();
        Sandwich unnamed = new Sandwich();

        ValidationException onCreate =
                assertThrows(ValidationException.class, () -> service.doCreate(unnamed));
        // An empty name on an already stored sandwich must fail the update as well.
        stored.setSandwichName("");
        ValidationException onUpdate =
                assertThrows(ValidationException.class, () -> service.doUpdate(stored));

        // Both exceptions carry the table name in their public tableName field.
        assertEquals("sandwich", onCreate.tableName);
        assertEquals("sandwich", onUpdate.tableName);
        assertEquals(count, service.getAllSandwiches().size());
        // The stored row keeps its old name, so the rejected update wrote nothing.
        assertEquals("Blank Kept", service.getSandwich(stored.getSandwichId()).getSandwichName());
    }

    @Test
    void anUnknownIdIsReported() {
        Sandwich unknown = new Sandwich();
        unknown.setSandwichName("Nobody");
        unknown.setSandwichId(-1);

        // Update and delete of a missing id both throw, but with different messages, while
        // getSandwich returns null.
        RuntimeException onUpdate = assertThrows(RuntimeException.class, () -> service.doUpdate(unknown));
        RuntimeException onDelete = assertThrows(RuntimeException.class, () -> service.doDelete(-1));

        assertEquals("Sandwich ID not found", onUpdate.getMessage());
        assertEquals("Item not found", onDelete.getMessage());
        assertNull(service.getSandwich(-1));
    }

    /**
     * Uses fixed bread, meat and spread; the caller chooses the name and type, and doCreate sets
     * the id on the returned object.
     */
    private Sandwich create(String name, String type) {
        Sandwich s = new Sandwich();
        s.setSandwichName(name);
        s.setBread("white");
        s.setMeat("ham");
        s.setSpread("butter");
        s.setType(type);
        service.doCreate(s);
        return s;
    }
}
