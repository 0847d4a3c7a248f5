/*
 * Maps how the application was installed to a fixed numeric code, with a lookup from an installer
 * package name.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Report the way the user received the application.
 */
public enum InstallSource {
  DEVELOPER(1),
  USER_SIDELOAD(2),
  TEST_DISTRIBUTION(3),
  APP_STORE(4);

  public final int value;

  private InstallSource(int value) {
    this.value = value;
  }

  /**
   * Only null maps to DEVELOPER; any non-null name, whatever its value, maps to APP_STORE.
   */
  public static InstallSource fromInstallerPackage(@Nullable String installerPackageName) {
    if (installerPackageName == null) {
      return DEVELOPER;
    }
    return APP_STORE;
  }

  public int getValue() {
    return value;
  }

  /**
   * String concatenation therefore yields the number, such as 4, not the constant name.
   */
  @Override
  public String toString() {
    return Integer.toString(value);
  }
}
