package com.zalnemex.backstage.module.commit.photo.entity;

/**
 * One picture in the picker grid. Two photos are the same when their paths are the same, so a
 * preselected path matches the photo later read from the media store.
 */
public class Photo {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) o;
        return path == null ? photo.path == null : path.equals(photo.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
