package etalon.sports.ru.more;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.0";
}
