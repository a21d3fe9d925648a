/*
 * Response wrapper that adds a list of FindTabCategory entries, in cmsCategories, to the inherited
 * Result fields.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class FindCategoryResult extends Result {

    private List<FindTabCategory> cmsCategories;

    public List<FindTabCategory> getCmsCategories() {
        return cmsCategories;
    }

    public void setCmsCategories(List<FindTabCategory> cmsCategories) {
        this.cmsCategories = cmsCategories;
    }


}
