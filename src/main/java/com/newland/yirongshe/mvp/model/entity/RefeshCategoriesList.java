/*
 * Mutable holder for a list of CategoriesList; the list starts empty, so getCategoriesLists
 * returns non-null until setCategoriesLists is given null.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.ArrayList;

public class RefeshCategoriesList {
    ArrayList<CategoriesList> categoriesLists = new ArrayList<>();

    public ArrayList<CategoriesList> getCategoriesLists() {
        return categoriesLists;
    }

    public void setCategoriesLists(ArrayList<CategoriesList> categoriesLists) {
        this.categoriesLists = categoriesLists;
    }
}
