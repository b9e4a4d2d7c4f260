/*
 * Declares callbacks for name-constraint processing. Two checks may reject a GeneralName by
 * throwing NameConstraintValidatorException, and four notifications carry an index, one
 * GeneralSubtree or an array of them.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.x509.NameConstraintValidatorException;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralSubtree;

public interface NameConstraintsListener {
    void checkPermitted(GeneralName name)
            throws NameConstraintValidatorException;

    void checkExcluded(GeneralName name)
            throws NameConstraintValidatorException;

    void onIndex(final int index);

    void onExcludedName(final GeneralSubtree name);

    void onExcludedNames(final GeneralSubtree[] names);

    void onNameSingle(final GeneralSubtree name);
}
