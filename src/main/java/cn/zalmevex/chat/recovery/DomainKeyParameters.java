package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * An EC key parameter: whether it is private, and the domain parameters it belongs to.
 */
public class DomainKeyParameters extends AsymmetricKeyParameter {
    public EcDomainParameters parameters;

    public DomainKeyParameters(boolean isPrivate, EcDomainParameters parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }

    public EcDomainParameters getParameters() {
        return parameters;
    }
}
