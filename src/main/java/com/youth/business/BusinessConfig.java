/*
 * Build constants for this module: release build, debug off, fixed application ID.
 */
package com.youth.business;

/**
 * 模块构建配置
 */
public final class BusinessConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.youth.business";
  public static final String BUILD_TYPE = "release";
}
