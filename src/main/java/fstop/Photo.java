/*
 * Plain bean for one photo: file name, description, photographer, and the category as both an id
 * and a name.
 */
package fstop;

/**
 * One photo. photoId stays 0 until it is set from the database; category is the name the DAO
 * joins in for categoryId.
 */
public class Photo {

	private int    photoId;
	private String filename;
	private String desc;
	/**
	 * Null on a newly built Photo, as nothing sets it; callers fill only categoryId when storing.
	 */
	private String category;
	private int    categoryId;
	private String photographer;


	public int getPhotoId() {return photoId;}
	public void setPhotoId(int i) {photoId = i;}

	public String getFilename() {return filename;}
	public void setFilename(String s) {filename = s;}

	public String getDesc() {return desc;}
	public void setDesc(String s) {desc = s;}

	public String getCategory() {return category;}
	public void setCategory(String s) {category = s;}

	public int getCategoryId() {return categoryId;}
	public void setCategoryId(int i) {categoryId = i;}

	public String getPhotographer() {return photographer;}
	public void setPhotographer(String s) {photographer = s;}
}
