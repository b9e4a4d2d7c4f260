package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The members of a type: those it declares directly and, if any, those it gets indirectly.
 */
public class MemberCollection {
    public final List directMembers = new ArrayList();
    public List indirectMembers;

    public static Collection getDirectMembers(MemberCollection collection) {
        return collection.directMembers;
    }

    public static Collection getIndirectMembers(MemberCollection collection) {
        return collection.indirectMembers;
    }

    /**
     * Entries of this collection shown as text; subclasses override toName or asString.
     */
    public class Base {
        public final Object[] entries;

        public Base(Object[] entries) {
            this.entries = entries;
        }

        public String toName(Object entry) {
            return asString(entry);
        }

        public String asString(Object entry) {
            return String.valueOf(entry);
        }
    }
}
