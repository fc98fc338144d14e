/*
 * Shared integer result codes: 0 for success and 1 for failure, plus codes named for a taken user
 * name, account closure and login failure.
 */
package com.brivavan.msg;

public class Status {
    final static public int successful = 0;// 流程执行成功
    final static public int failure = 1;// 流程执行失败
    final static public int userNameExist = 202;// 用户名已存在
    final static public int account_closure = 1010001;
    final static public int login_failure = 101;
}
