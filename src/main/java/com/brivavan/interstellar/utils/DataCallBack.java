/*
 * Base callback whose four overloads all only set free to true; setFree lets callers reset it
 * before reuse.
 */
package com.brivavan.interstellar.utils;

public class DataCallBack {

  public static final int SUCCESS = 0;
  public static final int FAILED = 1;
  /**
   * BUTTON0 and BUTTON1 share the values of SUCCESS and FAILED, so an int type alone does not tell
   * which set a caller meant.
   */
  public static final int BUTTON0 = 0;
  public static final int BUTTON1 = 1;
  public static final int BUTTON2 = 2;

  public boolean free = false;

  public void callback(Object obj) {
    // An override that does not call super leaves free unchanged.
    free = true;
  }

  public void callback(byte type) {
    free = true;
  }

  public void callback(int type) {
    free = true;
  }

  public void callback(int type, Object obj) {
    free = true;
  }

  public void setFree(boolean free) {
    this.free = free;
  }

}
