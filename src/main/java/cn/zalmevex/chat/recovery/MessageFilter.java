/*
 * Declares a yes-or-no test over SRP-6 group parameters.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.params.SRP6GroupParameters;

public interface MessageFilter {
    boolean accept(SRP6GroupParameters parameters);
}
