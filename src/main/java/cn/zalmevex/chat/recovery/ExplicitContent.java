package cn.zalmevex.chat.recovery;

public class ExplicitContent extends jd5 implements zc5 {
    public lk5 content;

    public static ExplicitContent getInstance(Object obj) {
        // null passes through as null; only vd5 is converted, and any other type throws.
        if (obj == null || (obj instanceof ExplicitContent)) {
            return (ExplicitContent) obj;
        }
        if (obj instanceof vd5) {
            return new ExplicitContent(vd5.do__11(obj));
        }
        throw new IllegalArgumentException("unknown object in getInstance");
    }

    public ExplicitContent(lk5 content) {
        this.content = content;
    }

    public ExplicitContent(vd5 taggedObject) {
        // content is set only when int__3() is 0; otherwise it stays null and if__3 returns null.
        if (taggedObject.int__3() == 0) {
            this.content = lk5.do__3(taggedObject, false);
        }
    }

    @Override
    public od5 if__3() {
        lk5 content = this.content;
        if (content != null) {
            // Writes tag 0, the one case the tagged constructor reads.
            return new tf5(false, 0, content);
        }
        return null;
    }

    public lk5 getContent() {
        return this.content;
    }
}
