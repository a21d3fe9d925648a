package com.zenvara.tennis.http.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能描述：提供聚合数据接口
 */
public interface JuHeService {

    /**
     * 根据关键字查询专利列表
     */
    @GET("/patent/search.php")
    Observable<String> queryPatent(@Query("q") String paramsName,
                                   @Query("key") String key, @Query("ps") int pageSize);

    /**
     * 通过商标名称模糊查询商标列表
     *
     * @param keyword 查询条件
     * @param key 接口key
     * @param pageSize 页面大小
     * @param pageNo 当前页
     * @return json
     */
    @GET("/trademark/search")
    Observable<String> queryTrademark(@Query("keyword") String keyword,
                                      @Query("key") String key, @Query("pageSize") int pageSize,
                                      @Query("pageNo") int pageNo);


}
