package com.obdeno.suanshu.gradetwo;

public final class BuildConfig {
  public static final String FLAVOR = "gradetwo";
}
