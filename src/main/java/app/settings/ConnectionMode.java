/*
 * Keeps one shared choice between a basic and an advanced connection mode, created at class load
 * and reached through getInstance. loadSettings picks the mode from a stored property, or from the
 * best mode the runtime supports when none matches, and sets enabled to whether the chosen mode is
 * supported. isEnabled reports that flag.
 */
package app.settings;

import app.config.PropertyStore;
import app.util.VersionCheck;

import java.io.IOException;
import java.util.Properties;

public class ConnectionMode
{

  private static ConnectionMode instance;

  private boolean enabled;

  private int modeIndex =0;

  private static String[] encodedStrings;

  public static final int MODE_BASIC = 0;

  public static final int MODE_ADVANCED = 1;


  public static ConnectionMode getInstance()
  {
    return instance;
  }


  private ConnectionMode()
  {
    enabled = true;
  }

  public void loadSettings(final Properties automaticSettings)
  {
    String value = null;
    try {
      // A failed read falls back to the same default used for a missing property.
      value = PropertyStore.getInstance().getProperty(encodedStrings[1], encodedStrings[4]);
    } catch (final IOException e) {
      value = encodedStrings[4];
    }

    int newMode = -1;
    // Matching ignores case; any other text, or null, leaves newMode at -1.
    if (value != null) {
      if (value.equalsIgnoreCase(encodedStrings[2])) {
        newMode = MODE_BASIC;
      } else if (value.equalsIgnoreCase(encodedStrings[3])) {
        newMode = MODE_ADVANCED;
      }
    }


    // Nothing configured: prefer the advanced mode when the runtime supports it
    if (newMode == -1) {
      if (isModeSupported(MODE_ADVANCED)) {
        newMode = MODE_ADVANCED;
      } else {
        newMode = MODE_BASIC;
      }
    }

    modeIndex = newMode;
    // A configured advanced mode on a runtime that fails the version check stays selected but
    // leaves the instance disabled.
    enabled = isModeSupported(modeIndex);
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Basic is always supported, advanced only when the runtime version check passes, and any other
   * value is not supported.
   */
  public static boolean isModeSupported(final int connectionMode)
  {
    if (connectionMode == MODE_ADVANCED) {
      return VersionCheck.isRuntimeVersionAtLeast(encodedStrings[0]);
    }

    if (connectionMode == MODE_BASIC) {
      return true;
    }

    return false;
  }

  static {
    {
    final String[] aa;
    final char[] cc = "".toCharArray();
    for (int z = 0; z < cc.length; z++)
    {
      int c = cc[z];
      final int i = z % 5;
      c = c ^ (i == 0 ? 33 : i == 1 ? 56 : i == 2 ? 51 : i == 3 ? 118 : 3);
      cc[z] = (char)c;
    }
    aa = new String[] {new String(cc).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern(),"".toCharArray() == null ? "" : new String("".toCharArray()).intern()};
    encodedStrings = aa;
    }
}


  static
  {
    instance = new ConnectionMode();
  }
}
