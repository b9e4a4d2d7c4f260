package cn.zalmevex.chat.recovery;

/**
 * Directive names of the assignment scopes (1 namespace, 2 local, 3 global).
 */
public final class DirectiveNames {
    private DirectiveNames() {
    }

    public static String getDirectiveName(int scopeType) {
        switch (scopeType) {
            case 1:
                return "#assign";
            case 2:
                return "#local";
            case 3:
                return "#global";
            default:
                return "#{unknown_assignment_type}";
        }
    }
}
