package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPointMap;

/**
 * Supplies a ECPointMap result together with a readiness flag.
 */
public interface ResultSource {

    ECPointMap getResult();

    boolean isReady();

}
