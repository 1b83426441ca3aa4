/*
 * Data model for one bus mod entry, which Gson fills and writes through its public field names;
 * the id alone decides identity.
 */
package com.lanvalin.myapplication.model;

public class Bussid {
    public int id;
    public String category_bus;
    public String title_bus;
    public String image_bus;
    public String url_mods;
    public String url_livery;

    public int getId() {
        return id;
    }

    public String getCategory_bus() {
        return category_bus;
    }

    public String getTitle_bus() {
        return title_bus;
    }

    public String getImage_bus() {
        return image_bus;
    }

    public String getUrl_bus() {
        return url_mods;
    }

    public String getUrl_livery() {
        return url_livery;
    }

    /**
     * Depends only on id, matching equals; for id 5 the result is 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check, so an instance of a subclass never equals a Bussid.
        if (getClass() != obj.getClass())
            return false;
        Bussid other = (Bussid) obj;
        return id == other.id;
    }
}
