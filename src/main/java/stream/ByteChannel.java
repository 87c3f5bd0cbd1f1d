/*
 * Combines the write side of ByteSink with ByteSource's read side.
 */
package stream;

public interface ByteChannel
  extends ByteSink, ByteSource
{
}
