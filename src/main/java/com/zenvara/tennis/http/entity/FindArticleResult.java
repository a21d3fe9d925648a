/*
 * Response wrapper that adds a list of FindArticle entries, in cmsArticleSearchVos, to the
 * inherited Result fields. The list is null until set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class FindArticleResult extends Result {

    private List<FindArticle> cmsArticleSearchVos;

    public List<FindArticle> getCmsArticleSearchVos() {
        return cmsArticleSearchVos;
    }

    public void setCmsArticleSearchVos(List<FindArticle> cmsArticleSearchVos) {
        this.cmsArticleSearchVos = cmsArticleSearchVos;
    }


}
