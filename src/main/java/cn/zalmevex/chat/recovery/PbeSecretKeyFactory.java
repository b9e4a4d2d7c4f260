package cn.zalmevex.chat.recovery;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.jcajce.provider.symmetric.util.BCPBEKey;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.symmetric.util.BaseSecretKeyFactory;
import org.bouncycastle.jcajce.provider.symmetric.util.PBE;
import org.bouncycastle.crypto.CipherParameters;

/**
 * 根据 PBEKeySpec 生成 PBE（基于密码的加密）密钥的工厂。
 */
public class PbeSecretKeyFactory extends BaseSecretKeyFactory implements PBE {
    /**
     * These public fields can be changed after construction; the new values apply to every key
     * made afterwards.
     */
    public boolean useExtendedKey;
    public int keyType;
    public int digestType;
    public int keySize;
    public int ivSize;

    /**
     * 构造函数，用于初始化 PbeSecretKeyFactory 实例。
     * @param algorithm 字符串，表示 PBE 算法名称。
     * @param oid  对象标识符，用于标识算法。
     * @param useExtendedKey 为 true 时生成包含 IV 的密钥参数。
     * @param keyType 密钥类型。
     * @param digestType 摘要算法类型。
     * @param keySize 密钥大小。
     * @param ivSize IV 的大小。
     */
    public PbeSecretKeyFactory(String algorithm, ASN1ObjectIdentifier oid, boolean useExtendedKey, int keyType, int digestType, int keySize, int ivSize) {
        super(algorithm, oid);
        this.useExtendedKey = useExtendedKey;
        this.keyType = keyType;
        this.digestType = digestType;
        this.keySize = keySize;
        this.ivSize = ivSize;
    }

    /**
     * 方法接收一个 KeySpec 参数，确保其是 PBEKeySpec 类型，并据此生成 BCPBEKey。
     *
     * 如果 PBEKeySpec 不包含 salt，则生成不带密钥参数的 BCPBEKey；
     * 否则通过 PBE.Util 的方法生成密钥参数，并用其生成 BCPBEKey。
     *
     * @param keySpec 密钥说明符
     * @return 返回 PBE 密钥
     * @throws InvalidKeySpecException 如果 keySpec 不是 PBEKeySpec
     */
    @Override
    public SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PBEKeySpec)) {
            throw new InvalidKeySpecException("Invalid KeySpec");
        }
        PBEKeySpec pbeKeySpec = (PBEKeySpec) keySpec;
        // Without a salt, the key carries only the spec and the settings, and no key parameters
        // are derived.
        if (pbeKeySpec.getSalt() == null) {
            return new BCPBEKey(algName, algOid, keyType, digestType, keySize, ivSize, pbeKeySpec, null);
        }

        // When useExtendedKey is set, ivSize also goes into the derivation. Otherwise ivSize is
        // only stored in the key.
        CipherParameters keyParams = useExtendedKey
                ? PBE.Util.makePBEParameters(pbeKeySpec, keyType, digestType, keySize, ivSize)
                : PBE.Util.makePBEMacParameters(pbeKeySpec, keyType, digestType, keySize);
        return new BCPBEKey(algName, algOid, keyType, digestType, keySize, ivSize, pbeKeySpec, keyParams);
    }
}
