package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.x509.NameConstraintValidatorException;

public interface NameConstraintsListener {
    /**
     * Both check methods report a violation by throwing NameConstraintValidatorException rather
     * than by returning a flag.
     */
    void checkPermitted(vt5 name)
            throws NameConstraintValidatorException;

    void checkExcluded(vt5 name)
            throws NameConstraintValidatorException;

    void onIndex(final int index);

    void onExcludedName(final yt5 name);

    void onExcludedNames(final yt5[] names);

    void onNameSingle(final yt5 name);
}
