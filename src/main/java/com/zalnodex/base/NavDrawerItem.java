/*
 * Values are fixed at construction and there are no setters. The tests read getIcon to tell rows
 * with no icon (-1) from rows that have one.
 */
package com.zalnodex.base;

/**
 * One row of a menu list: its title and its icon id, -1 when it has none.
 */
public class NavDrawerItem {
    private String title;
    private int icon;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIcon() {
        return this.icon;
    }
}
