package com.youth.media.chuanShanJia;

/**
 * 资源
 */
public final class R {

  public final static class xml{
    public static final int csj_file_paths = 0x7f140002;

    private xml() {}
  }

  private R() {}

}
