/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.dw.bianmin;

public final class Manifest
{
  public static final class permission
  {
    public static final String JPUSH_MESSAGE = "com.dw.bianmin.permission.JPUSH_MESSAGE";
  }
}
