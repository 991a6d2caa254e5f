/*
 * Plain bean for one photo order: its id, the photo it refers to and the customer's name.
 */
package fstop;

/**
 * One order of a photo. orderId stays 0 until it is set from the database.
 */
public class Order {

	private int    orderId;
	private int    photoId;
	private String customerName;


	public int getOrderId() {return orderId;}
	public void setOrderId(int i) {orderId = i;}

	public int getPhotoId() {return photoId;}
	public void setPhotoId(int i) {photoId = i;}

	public String getCustomerName() {return customerName;}
	public void setCustomerName(String s) {customerName = s;}
}
