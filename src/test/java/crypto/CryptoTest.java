/*
 * Checks two crypto pieces. The first is GeneralDigest, through a subclass that logs each word,
 * length and block call it receives. The second is a Diffie-Hellman key pair generator, whose
 * public key must equal g raised to the private key mod p.
 */
package crypto;

import static org.junit.jupiter.api.Assertions.*;

import crypto.digest.GeneralDigest;
import crypto.keygen.DhKeyPairGenerator;
import crypto.params.DhGroup;
import crypto.params.DhParameters;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class CryptoTest {

  /** Records what GeneralDigest hands on, as a subclass of it sees it. */
  static class RecordingDigest extends GeneralDigest {
    /**
     * Holds one entry per hook call, in call order, so each assertion checks both the content and
     * the sequence.
     */
    final List<String> calls = new ArrayList<>();

    protected void processWord(byte[] in, int offSet) {
      // Logs the four bytes from offSet onward, so each word shows as a four-element list.
      calls.add(Arrays.toString(Arrays.copyOfRange(in, offSet, offSet + 4)));
    }

    protected void processLength(long bitLength) {
      calls.add("length " + bitLength);
    }

    protected void processBlock() {
      calls.add("block");
    }

    public int doFinal(byte[] out, int outOff) {
      // Runs GeneralDigest's own no-argument finish, which produces the padding and length calls;
      // nothing is written to out.
      doFinal();
      return 0;
    }

    public int getDigestSize() {
      return 0;
    }
  }

  @Test
  void generalDigestWordsPaddingAndReset() {
    RecordingDigest digest = new RecordingDigest();
    // Offset 1 and length 5 take bytes 1 to 5. The first word is [1, 2, 3, 4]. Byte 5 is then
    // followed by the 0x80 pad byte (printed as -128) and zero fill, and the length is 5 × 8 = 40
    // bits.
    digest.update(new byte[] {9, 1, 2, 3, 4, 5, 6}, 1, 5);
    digest.doFinal();
    assertEquals(Arrays.asList("[1, 2, 3, 4]", "[5, -128, 0, 0]", "length 40", "block"), digest.calls);

    digest.calls.clear();
    digest.update((byte) 7);
    // The byte 7 fed just before reset must leave no trace: the expected log below holds only the
    // four new bytes and 32 bits.
    digest.reset();
    digest.update(new byte[] {1, 2, 3, 4}, 0, 4);
    digest.doFinal();
    // Four bytes fill a whole word, so the pad byte opens a fresh word of its own.
    assertEquals(Arrays.asList("[1, 2, 3, 4]", "[-128, 0, 0, 0]", "length 32", "block"), digest.calls);
  }

  @Test
  void dhPublicKeyIsGToThePrivateKeyModP() {
    // 2147483647 is 2^31 − 1, a prime; the fixed Random(5) makes the key repeat on every run.
    BigInteger p = BigInteger.valueOf(2147483647L);
    BigInteger g = BigInteger.valueOf(7);
    KeyPairGenerator generator = new DhKeyPairGenerator();
    generator.init(new DhParameters(new DhGroup(p, g), 16, new Random(5)));
    DhKeyPair pair = generator.generateKeyPair();
    BigInteger x = pair.getPrivateKey().getX();
    // With 16 given to the parameters, the private key is expected to fit in 15 bits.
    assertTrue(x.bitLength() <= 15);
    assertEquals(g.modPow(x, p), pair.getPublicKey().getY());
  }
}
