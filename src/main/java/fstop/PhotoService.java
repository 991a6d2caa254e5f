/*
 * Thin facade that creates a new PhotoDAO for each call. doCreate discards create's return value,
 * but the given Photo still receives its generated id.
 */
package fstop;

import java.util.List;

public class PhotoService {
    public List getAllPhotos() {
        PhotoDAO dao = new PhotoDAO();

        return dao.getPhotos();
    }

    public List getPhotosByCategory(int categoryId) {
        PhotoDAO dao = new PhotoDAO();

        return dao.getPhotos(categoryId);
    }

    public void doCreate(Photo photo) {
        PhotoDAO dao = new PhotoDAO();
        dao.create(photo);
    }
}
