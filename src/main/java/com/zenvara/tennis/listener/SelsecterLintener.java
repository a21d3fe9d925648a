/*
 * Callback with a single method that receives the chosen VenuesResultList.VenuesVosBean as a
 * reference, so changes to it are seen by whoever holds the bean.
 */
package com.zenvara.tennis.listener;

import com.zenvara.tennis.http.entity.VenuesResultList;

/**
 * 场馆列表里选中一个场馆时回调
 */
public interface SelsecterLintener {
    void selscter(VenuesResultList.VenuesVosBean venuesVosBean);
}
