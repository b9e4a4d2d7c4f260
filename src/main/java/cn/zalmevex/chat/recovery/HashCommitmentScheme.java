package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.Committer;
import org.bouncycastle.crypto.Commitment;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;

/**
 * Hash based commitment scheme.
 * <p>
 * A commitment to a message m is made of a random witness w and the
 * digest H(w || m).
 * </p>
 */
public class HashCommitmentScheme
        implements Committer
{

    public final Digest digest;
    public final SecureRandom random;
    public final int digestSize;

    public HashCommitmentScheme(final ExtendedDigest digest, final SecureRandom random) {
        this.digest = digest;
        this.digestSize = digest.getByteLength();
        this.random = random;
    }

    /**
     * The witness is fed before the message, giving H(w || m). Swapping the order would change
     * every commitment.
     */
    private byte[] computeDigest(final byte[] witness, final byte[] message) {
        byte[] digest = new byte[this.digest.getDigestSize()];
        this.digest.update(witness, 0, witness.length);
        this.digest.update(message, 0, message.length);
        this.digest.doFinal(digest, 0);
        return digest;
    }

    /**
     * commit to a committed message, producing an associated Commitment.
     * <p>
     * The method returns a Commitment, with the commitment component c = H(w || message)
     * and a witness component with w.
     * </p>
     *
     * @param message the message to commit to.
     * @return a Commitment to the message
     */
    @Override
    public Commitment commit(final byte[] message)
    {
        // The message may be at most half the digest size, so the witness is always at least as
        // long as the message.
        if (message.length > this.digestSize / 2) {
            throw new DataLengthException("Message to be committed to too large for digest.");
        }

        // Witness and message together fill exactly digestSize bytes, e.g. 32 - 10 gives a 22-byte
        // witness. An empty message gets a full-size witness.
        byte[] witness = new byte[this.digestSize - message.length];

        this.random.nextBytes(witness);

        return new Commitment(witness, this.computeDigest(witness, message));
    }


    /**
     * verify that a commitment has been opened correctly.
     * <p>
     * The method checks to see if the commitment passed in is of the correct length to be a
     * commitment to the passed in message and self-consistent.
     * </p>
     *
     * @param commitment The commitment the commitment to open.
     * @param message    the message the commitment is supposed to be a to.
     * @return true if the recomputed digest matches the commitment, false otherwise.
     */
    @Override
    public boolean isRevealed(final Commitment commitment, final byte[] message)
    {
        // A length mismatch throws DataLengthException instead of returning false. This must match
        // the witness sizing in commit.
        if (message.length + commitment.getSecret().length != this.digestSize)
        {
            throw new DataLengthException(
                    "Message and witness secret lengths do not match.");
        }

        byte[] commitmentComputed = this.computeDigest(commitment.getSecret(), message);

        return Arrays.areEqual(commitment.getCommitment(), commitmentComputed);
    }
}
