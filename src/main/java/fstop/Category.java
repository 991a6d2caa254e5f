/*
 * Plain bean for one category row: its numeric id and its name.
 */
package fstop;

public class Category {

	private int    categoryId;
	private String category;


	public int getCategoryId() {return categoryId;}
	public void setCategoryId(int i) {categoryId = i;}

	public String getCategory() {return category;}
	public void setCategory(String s) {category = s;}
}
