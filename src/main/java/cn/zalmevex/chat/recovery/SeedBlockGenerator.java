/*
 * Generates a key pair. It fills one random buffer, copies part of it into a second array, and
 * hands both with a fresh chain state and a DigestHasher over keyHolder to MerkleTree.treeHash. It
 * then wraps the arrays in SeedPublicKey and SeedPrivateKey. initialize must run before generate,
 * since generate reads random and keyHolder.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class SeedBlockGenerator
        implements KeyPairGenerator3
{
    public lx5 keyHolder;

    public SecureRandom random;

    public SeedBlockGenerator()
    {
    }

    @Override
    public xw5 generate()
    {
        MerkleTree.ChainState chainState = new MerkleTree.ChainState();

        byte[] master_secret_and_root = new byte[1056+32];

        random.nextBytes(master_secret_and_root);

        byte[] master_secret = new byte[1056];
        System.arraycopy(master_secret_and_root,32,master_secret,0,1024);
        chainState.layer=11;
        chainState.treeIndex=0;
        chainState.leafIndex=0;
        MerkleTree.treeHash(new DigestHasher(keyHolder),master_secret,1024,5,master_secret_and_root,chainState,master_secret,0);

        return new xw5(new SeedPublicKey(master_secret),new SeedPrivateKey(master_secret_and_root));
    }

    @Override
    public void initialize(GeneratorBase params)
    {
        random=params.getRandom();
        // The params must be a SeedGeneratorParams; any other GeneratorBase makes this cast throw
        // ClassCastException.
        keyHolder=((SeedGeneratorParams)params).getHashDigest();
    }
}
