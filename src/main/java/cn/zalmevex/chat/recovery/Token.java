/*
 * Abstract base holding a version number; subclasses define merging, owner binding, validity, byte
 * serialization, equality, hashing and string form.
 */
package cn.zalmevex.chat.recovery;

public abstract class Token {
    public int version;

    public final int getVersion() {
        return this.version;
    }

    public abstract Token merge(Token token);

    public abstract Token withOwner(Owner owner);

    public abstract boolean isValid();

    public abstract byte[] toBytes();

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
