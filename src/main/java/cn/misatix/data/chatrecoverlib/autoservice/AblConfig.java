package cn.misatix.data.chatrecoverlib.autoservice;

/**
 * Timing of the accessibility steps: the pause between two step messages, and how long and how
 * often a step looks for the view it must press. init() makes a config the one in force.
 */
public class AblConfig {
    public static AblConfig sConfig = new Builder().build();

    public String logTag = "AblService";
    public long stepMsgDelayMillis = 1000;
    public long findViewMillisInFuture = 10000;
    public long findViewCountDownInterval = 200;

    public static Builder Builder() {
        return new Builder();
    }

    public void init() {
        sConfig = this;
    }

    public static class Builder {
        private final AblConfig config = new AblConfig();

        public Builder setLogTag(String logTag) {
            config.logTag = logTag;
            return this;
        }

        public Builder setStepMsgDelayMillis(long stepMsgDelayMillis) {
            config.stepMsgDelayMillis = stepMsgDelayMillis;
            return this;
        }

        public Builder setFindViewMillisInFuture(long findViewMillisInFuture) {
            config.findViewMillisInFuture = findViewMillisInFuture;
            return this;
        }

        public Builder setFindViewCountDownInterval(long findViewCountDownInterval) {
            config.findViewCountDownInterval = findViewCountDownInterval;
            return this;
        }

        public AblConfig build() {
            return config;
        }
    }
}
