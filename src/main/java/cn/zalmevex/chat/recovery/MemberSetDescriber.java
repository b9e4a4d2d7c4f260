/*
 * Renders a MemberCollection as indented text. Direct members are listed first, then indirect ones
 * that were not already listed. Entries are comma-separated, one per line with a four-space
 * indent. When both sets are empty, the result is "No members".
 */
package cn.zalmevex.chat.recovery;

import java.util.HashSet;
import java.util.Iterator;

public class MemberSetDescriber extends AbstractDescriber {
    public final MemberCollection source;

    public MemberSetDescriber(MemberCollection set, Object outer) {
        super(outer);
        source = set;
    }

    @Override
    public String describe(Object incoming) {
        Iterator direct = MemberCollection.getDirectMembers(source).iterator();
        // The indirect set may be null, in which case only direct members are listed; it is
        // fetched once for the null test and again for the iterator.
        Iterator indirect = MemberCollection.getIndirectMembers(source) != null
                ? MemberCollection.getIndirectMembers(source).iterator()
                : null;

        boolean printed = direct.hasNext()
                || (indirect != null && indirect.hasNext());

        if (printed) {
            StringBuffer buf = new StringBuffer();
            // Holds the direct members so that the indirect pass can skip them; this relies on
            // Member's equals and hashCode.
            HashSet visited = new HashSet();
            while (direct.hasNext()) {
                // The separator goes before every entry except the first, so there is no trailing
                // comma; members A and B give "    A,\n    B".
                if (buf.length() != 0) {
                    buf.append(",\n");
                }
                buf.append("    ");
                Member member = (Member) direct.next();
                visited.add(member);
                buf.append(member.getDescription());
            }

            // indirect members already listed as direct ones are skipped
            if (indirect != null) {
                while (indirect.hasNext()) {
                    Member member = (Member) indirect.next();
                    if (visited.contains(member)) continue;
                    if (buf.length() != 0) {
                        buf.append(",\n");
                    }
                    buf.append("    ");
                    buf.append(member.getDescription());
                }
            }

            return buf.toString();
        } else {
            return "No members";
        }
    }
}
