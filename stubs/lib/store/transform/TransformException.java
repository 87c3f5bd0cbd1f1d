// Stand-in for the record store library, which can't be had: a transform that failed.
package lib.store.transform;

public class TransformException extends Exception
{
  public TransformException(String message)
  {
    super(message);
  }
}
