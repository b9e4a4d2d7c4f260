package cn.zalmevex.chat.recovery;

/**
 * Supplies a PointMap result together with a readiness flag.
 */
public interface ResultSource {

    PointMap getResult();

    boolean isReady();

}
