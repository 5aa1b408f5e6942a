package com.callano.taojiubao.photo.entity;

/**
 * An image file the picker shows: its position in the grid and its path. Two photos with the same
 * path are the same photo.
 */
public class Photo {
    /**
     * The index in the picker's list. Equality and hashCode ignore it.
     */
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
        // Equality and hashCode both use only path, so they stay consistent with each other in
        // lists and hash sets.
        return o instanceof Photo && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
