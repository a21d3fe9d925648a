/*
 * Declares string key constants for stored settings, and each value equals its field name.
 * Changing a value changes the key that every reader and writer uses.
 */
package com.syvolio.man.constant;

public interface SPConstant {

    //是否同意过协议
    String isAreddProtocol = "isAreddProtocol";

    String wxCode = "wxCode";
    String location_city_name = "location_city_name";
    String location_city_id = "location_city_id";

    String platformMemberStatus = "platformMemberStatus";
    String phone = "phone";
    String token = "token";

    String messageID = "messageID";

    //清空标签
    String spIsClearTagKey = "spIsClearTagKey";

}
