/*
 * Holds one category tab with an id, name and squence, plus page and total for paging. hasMorePage
 * compares those two values to decide whether another page can be loaded.
 */
package com.zenvara.tennis.http.entity;

public class FindTabCategory {

    private String id;
    private String name;
    private int squence;
    private int page;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSquence() {
        return squence;
    }

    public void setSquence(int squence) {
        this.squence = squence;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * page is the last page loaded and total the page count the server reported for it.
     */
    public boolean hasMorePage() {
        // Page 2 of total 3 gives true, and page 3 of 3 gives false. With both fields unset, 0 < 0
        // is false, so a fresh tab reports no more pages.
        return page < total;
    }

}
