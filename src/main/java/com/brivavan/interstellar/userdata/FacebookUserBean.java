/*
 * Holds a Facebook user profile as public fields that start empty, zero or 1900, and can be
 * serialized through SerializableBean. getBirthdayPwd builds a string from the id alone.
 */
package com.brivavan.interstellar.userdata;

import com.brivavan.engine.util.SerializableBean;

public class FacebookUserBean extends SerializableBean {

  public String id = "";// 唯一标识ID
  public String first_name = "";// 名字
  public String last_name = "";// 名字
  public String link = "";// 个人主页
  public String locale = "";// 地区
  public String name = "";// 全名
  public String updated_time = "";
  public String verified = "";
  public int timezone = 0;// 时区
  /**
   * Starts at 1900 while month and day start at 0, so an unset birthday reads as year 1900.
   */
  public int birthdayYear = 1900;// 生日年
  public int birthdayMonth = 0;// 生日月
  public int birthdayDay = 0;// 生日日
  public String location_name = "";// 位置hong kong
  public long location_id = 0;

  public FacebookUserBean() {}

  public String getBirthdayPwd() {
    // Reverses the id character by character, e.g. "12345" gives "54321"; an empty id gives an
    // empty string.
    StringBuffer uid = new StringBuffer(id);
    String result = uid.reverse().toString();
    return result;
  }

}
