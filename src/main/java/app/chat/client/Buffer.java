package app.chat.client;

import java.util.Hashtable;

/**
 * A keyed store
 */
public class Buffer extends Hashtable
{
}
