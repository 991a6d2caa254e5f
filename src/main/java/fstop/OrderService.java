/*
 * Stores an order through a new OrderDAO and returns create's int result.
 */
package fstop;

public class OrderService {
    public int addNewOrder(Order order) {
        OrderDAO dao = new OrderDAO();
        return dao.create(order);
    }
}
