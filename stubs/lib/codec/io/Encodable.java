// Stand-in for the codec library, which can't be had: marks a type that writes itself to bytes.
package lib.codec.io;

public interface Encodable {
}
