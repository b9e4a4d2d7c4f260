package cn.zalmevex.chat.recovery;

public class DefaultHolderProvider implements HolderProvider {

    public static final Holder DEFAULT_HOLDER = new DefaultHolder();

    @Override
    public Holder getHolder(String hid) {
        return DEFAULT_HOLDER;
    }
}
