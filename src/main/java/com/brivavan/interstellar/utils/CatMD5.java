package com.brivavan.interstellar.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CatMD5 {

  /**
   * The raw 16-byte MD5 digest of the string's UTF-8 bytes.
   */
  public static byte[] getMD5(String str) {
    try {
      return MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

}
