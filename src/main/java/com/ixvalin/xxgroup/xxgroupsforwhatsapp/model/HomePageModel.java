/*
 * Carries one home grid cell as two public fields set by the constructor: a category name and an
 * int drawable resource id.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp.model;

/**
 * One home grid cell: the category name and its drawable resource id.
 */
public class HomePageModel {
    public String strCategoryName;
    public int strCategoryIcon;

    public HomePageModel(String strCategoryName, int strCategoryIcon) {
        this.strCategoryName = strCategoryName;
        this.strCategoryIcon = strCategoryIcon;
    }
}
