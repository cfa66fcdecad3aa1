package com.talvonia.hack.wifi.password;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
