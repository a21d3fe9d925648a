/*
 * Wraps the tennis app's backend calls for the home screens: each request method runs a service
 * call inside BaseViewModel's launchGo and publishes the response to the MutableLiveData field of
 * the same name. Calls go through an ApiService built lazily from the RetrofitClient singleton. A
 * successful response is stored in the LiveData; a failed one is mostly sent as a message to
 * defUI.toastEvent instead, so observers then get nothing new. Separately, getToken and getUserId
 * read the persisted access token and user objects through ObjectUtils, and getToken also caches
 * the token object in accessTokenBean.
 */
package com.zenvara.tennis.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.base.ApiService
import com.zenvara.tennis.base.BaseResult
import com.zenvara.tennis.bean.BillSearchBean
import com.zenvara.tennis.bean.CardUseBean
import com.zenvara.tennis.bean.MatchOrderViewBean
import com.zenvara.tennis.coach.bean.AccessTokenBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.http.RetrofitClient
import com.zenvara.tennis.http.RetrofitClientMan
import com.zenvara.tennis.http.entity.RealCoachBean
import com.zenvara.tennis.http.entity.WalletResult
import com.zenvara.tennis.util.tool.ObjectUtils
import com.yzp.mvvmlibrary.base.BaseViewModel

import java.util.HashMap

class HomeViewModel : BaseViewModel() {

    /**
     * Built on first use, so the Retrofit instance is created by the first request and reused by
     * every later one.
     */
    private val mService : ApiService by lazy {
        RetrofitClient.getInstance().create(ApiService::class.java)
    }

    private val mManService : ApiService by lazy {
        RetrofitClientMan.getInstance().create(ApiService::class.java)
    }

    val cardView = MutableLiveData<WalletResult>()
    /**
     * The response is published with no status check, so observers receive error responses too and
     * must inspect the WalletResult themselves.
     */
    fun cardView(map: HashMap<String, String>) {
        launchGo({
            cardView.value = mService.cardView(map)
        }, true)
    }

    val billSearch = MutableLiveData<BillSearchBean>()
    fun billSearch(map: HashMap<String, String>) {
        launchGo({
            val searchBean = mService.billSearch(map)
            // Success means status is exactly the string "1"; any other value, such as "0", leaves
            // billSearch unchanged and shows msg as a toast.
            if (searchBean.status=="1"){
                billSearch.value = searchBean
            }else{
                defUI.toastEvent.postValue(searchBean.msg)
            }

        }, true)
    }

    val mSearchCoach = MutableLiveData<BaseResult<RealCoachBean>>()
    /**
     * The returned object is the shared mSearchCoach field, not a new one, and it gets its value
     * only after the request finishes, so callers should observe it rather than read it
     * immediately.
     */
    fun searchCoach(searchStr: String,begin:String): MutableLiveData<BaseResult<RealCoachBean>> {
        launchGo({
            val baseResult = mService.searchCoach(searchStr, begin)
            if (!baseResult.isSuccess) {
                defUI.toastEvent.postValue(baseResult.errorMsg)
            } else {
                mSearchCoach.value = baseResult
            }
        }, false)
        return mSearchCoach
    }

    val skuOrderSearch = MutableLiveData<CardUseBean>()
    fun skuOrderSearch(map: HashMap<String, String>) {
        launchGo({
            val cardUseBean = mService.skuOrderSearch(map)
            if (cardUseBean.status != "1"){
                defUI.toastEvent.postValue(cardUseBean.msg)
            }else{
                skuOrderSearch.value = cardUseBean
            }
        }, false)

    }

    /**
     * getToken overwrites this on every call and sets it to null when the stored object is missing
     * or of another type.
     */
    var accessTokenBean: AccessTokenBean? = null
    /**
     * Never returns null. It yields an empty string when nothing is
     * stored, the stored object is not an AccessTokenBean, its accessToken is null, or reading
     * throws.
     */
    fun getToken(): String {
        var token=""
        try {
            val `object` = ObjectUtils.getObject(
                TennisApplication.getInstance() as Context,
                "accessTokenBean"
            )
            // A safe cast yields null for a wrong type instead of throwing, so only a failure
            // inside ObjectUtils reaches the catch block.
            accessTokenBean = `object` as? AccessTokenBean
            val accessToken = accessTokenBean?.accessToken
            if (accessToken != null) {
                token = accessToken
            }
        } catch (e: Exception) {
            e.printStackTrace()
            token=""
        }
        return token
    }

    /** getToken() for callers that read it as a property. */
    val token: String @JvmName("tokenValue") get() = getToken()
    val mIdentifySave = MutableLiveData<BaseResult<Any>>()
    /**
     * The five strings go to the service in this exact order, so callers must keep the parameter
     * order.
     */
    fun identifySave(qualifications:String,name:String,photo:String,idCard:String,type:String): MutableLiveData<BaseResult<Any>> {
        launchGo({
            val baseResult = mService.identifySave(qualifications,name,photo,idCard,type)
            if (!baseResult.isSuccess) {
                defUI.toastEvent.postValue(baseResult.errorMsg)
            } else {
                mIdentifySave.value = baseResult
            }
        }, true)
        return mIdentifySave
    }

    val adList = MutableLiveData<BaseResult<Any>>()
    fun adList(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            val baseResult = mService.adList(map)
            if (baseResult.isSuccess) {
                adList.value = baseResult
            } else {
                defUI.toastEvent.postValue(baseResult.errorMsg)
            }
        }, true)
        return adList
    }

    /**
     * Returns the stored user's id, an empty string when reading throws, and null when nothing is
     * stored or the object is not a UserBean; for example, a stored AccessTokenBean under
     * "userBean" gives null.
     */
    fun getUserId(): String? {
        try {
            val object1 = ObjectUtils.getObject(
                TennisApplication.getInstance() as Context,
                "userBean"
            )
            var userBean:UserBean? =null
            if (object1 is UserBean) {
                userBean = object1
            }
            if (userBean != null) {
                return userBean.id
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return null
    }

    val citySearch = MutableLiveData<BaseResult<Any>>()
    fun citySearch(map: HashMap<String, String>): MutableLiveData<BaseResult<Any>> {
        launchGo({
            val baseResult = mService.citySearch(map)
            if (baseResult.isSuccess) {
                citySearch.value = baseResult
            } else {
                defUI.toastEvent.postValue(baseResult.errorMsg)
            }
        }, true)
        return citySearch
    }

    /**
     * The local name cardUseBean holds a MatchOrderViewBean result here; success is judged by
     * isSuccess, not by a status string.
     */
    val competitionOrderView = MutableLiveData<BaseResult<MatchOrderViewBean>>()
    fun competitionOrderView(map: HashMap<String, String>) {
        launchGo({
            val cardUseBean = mService.competitionOrderView(map)
            if (cardUseBean.isSuccess) {
                competitionOrderView.value = cardUseBean
            } else {
                defUI.toastEvent.postValue(cardUseBean.errorMsg)
            }
        }, true)
    }
}
