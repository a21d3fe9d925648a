/*
 * Holds coach identification fields in one string map keyed "identify.*". The map starts with
 * empty values and cardType "1". Callers fill it through putString, check isInputAll for an error
 * message, and read it through getParams.
 */
package com.syvolio.main.entity.bean

import org.json.JSONObject

class IdentifyCoachParamsBean{

    private val mutableParams: HashMap<String, String>

    init {
        mutableParams = HashMap()

        mutableParams["identify.name"] = ""
        mutableParams["identify.idCard"] = ""
        mutableParams["identify.cardType"] = "1"
        mutableParams["identify.education"] = ""
        mutableParams["identify.qualifications"] = ""
        mutableParams["identify.speciality"] = ""
        mutableParams["identify.photo"] = ""
        mutableParams["identify.coachImg"] = ""
    }

    /**
     * Returns the backing map itself rather than a copy, so later putString calls show through it.
     */
    fun getParams(): Map<String, String> {
        return mutableParams
    }

    fun putString(key: String, value: String) {
        mutableParams[key] = value
    }

    /**
     * Checks the field groups in order and returns the first matching message, or an empty string
     * when all pass. venuesId has no default, so only its absence fails here; an empty value
     * passes.
     */
    fun isInputAll(): String {
        val error_msg = "请将资料填写完整"
        val error_msg2 = "请将绑定你的教学场馆"
        val error_msg3 = "请上传照片"

        return when {
            mutableParams["identify.name"].isNullOrEmpty() ||
                    mutableParams["identify.idCard"].isNullOrEmpty() ||
                    mutableParams["identify.education"].isNullOrEmpty() ||
                    mutableParams["identify.qualifications"].isNullOrEmpty() ||
                    mutableParams["identify.speciality"].isNullOrEmpty() -> error_msg
            mutableParams["identify.venuesId"] == null -> error_msg2
            mutableParams["identify.photo"].isNullOrEmpty() || mutableParams["identify.coachImg"].isNullOrEmpty() -> error_msg3
            else -> ""
        }
    }

    /**
     * Prints the map as JSON, then returns the default Object text rather than the JSON.
     */
    override fun toString(): String {
        val jsonObject = JSONObject(mutableParams)
        println("IdentifyCoach${jsonObject.toString()}")
        return super.toString()
    }
}
