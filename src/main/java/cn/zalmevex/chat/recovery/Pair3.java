/*
 * Immutable pair of elliptic-curve points compared by value. equals passes any other Pair3 to
 * matchesPair, which requires both first and second to match, and hashCode mixes both points so
 * equal pairs hash alike.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;

public class Pair3 {

    public final ECPoint first;
    public final ECPoint second;

    public Pair3(ECPoint first, ECPoint second) {
        this.first = first;
        this.second = second;
    }

    public ECPoint getFirst() {
        return first;
    }

    public boolean matchesPair(Pair3 obj) {
        return obj.getFirst().equals(this.getFirst()) && obj.getSecond().equals(this.getSecond());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Pair3) {
            return matchesPair((Pair3) obj);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Weighting second by 37 means that swapping the points, (A, B) versus (B, A), generally
        // changes the hash.
        return first.hashCode() + second.hashCode() * 37;
    }

    public ECPoint getSecond() {
        return second;
    }
}
