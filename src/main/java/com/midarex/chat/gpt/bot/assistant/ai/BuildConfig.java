package com.midarex.chat.gpt.bot.assistant.ai;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.midarex.chat.gpt.bot.assistant.ai";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "2.1";

  public static final String API_KEY = "null";

  public static final String APP_OPEN_ADS = "YOUR_APP_OPEN_AD_UNIT_ID";

  public static final String BANNER = "YOUR_BANNER_AD_UNIT_ID";

  public static final String INTERSTITIAL = "";

  public static final String NATIVE = "YOUR_NATIVE_AD_UNIT_ID";

  public static final String REWARDED = "YOUR_REWARDED_AD_UNIT_ID";
}
