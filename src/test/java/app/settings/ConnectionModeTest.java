/*
 * Tests ConnectionMode loading, supported modes and VersionCheck. The first test needs no
 * settings.properties in the working folder at start and deletes the one it writes in finally, so
 * reruns start clean; an empty key in the file is read back through PropertyStore.
 */
package app.settings;

import static org.junit.jupiter.api.Assertions.*;

import app.config.PropertyStore;
import app.util.VersionCheck;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class ConnectionModeTest {

  @Test
  void loadSettingsWithAndWithoutTheSettingsFile() throws IOException {
    File file = new File("settings.properties");
    assertFalse(file.exists());
    // No file means IOException, not the default value.
    assertThrows(IOException.class, () -> PropertyStore.getInstance().getProperty("", "default"));
    ConnectionMode mode = ConnectionMode.getInstance();
    mode.loadSettings(new Properties());
    assertTrue(mode.isEnabled());
    try (FileWriter w = new FileWriter(file)) {
      w.write("=basic\n");
    }
    try {
      assertEquals("basic", PropertyStore.getInstance().getProperty("", "default"));
      mode.loadSettings(new Properties());
      assertTrue(mode.isEnabled());
    } finally {
      file.delete();
    }
  }

  @Test
  void modesSupported() {
    assertTrue(ConnectionMode.isModeSupported(0));
    assertTrue(ConnectionMode.isModeSupported(1));
    assertFalse(ConnectionMode.isModeSupported(2));
  }

  @Test
  void versionComparison() {
    // Versions compare as numbers: 17 is at least 8, though as text "17" sorts before "8"; null or
    // non-numeric input gives false.
    assertTrue(VersionCheck.isVersionAtLeast("17", "8"));
    assertFalse(VersionCheck.isVersionAtLeast("8", "17"));
    assertTrue(VersionCheck.isVersionAtLeast("17", "17"));
    assertFalse(VersionCheck.isVersionAtLeast(null, "8"));
    assertFalse(VersionCheck.isVersionAtLeast("x", "8"));
    assertTrue(VersionCheck.isRuntimeVersionAtLeast("8"));
    assertFalse(VersionCheck.isRuntimeVersionAtLeast("99"));
  }
}
