/*
 * Singleton whose getProperty rereads settings.properties from the working folder on each call,
 * closing the stream in finally even if load fails. A missing file throws IOException; def covers
 * only a key absent from a readable file.
 */
package app.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Singleton that reads settings.properties in the working folder
 */
public class PropertyStore
{

  private static PropertyStore instance = new PropertyStore();

  public static PropertyStore getInstance()
  {
    return instance;
  }

  public String getProperty(final String key, final String def)
    throws IOException
  {
    final Properties properties = new Properties();
    final InputStream in = new FileInputStream("settings.properties");
    try {
      properties.load(in);
    } finally {
      in.close();
    }
    return properties.getProperty(key, def);
  }
}
