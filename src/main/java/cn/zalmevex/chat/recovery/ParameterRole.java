package cn.zalmevex.chat.recovery;

/**
 * Role of a template element's parameter (FreeMarker's ParameterRole is package-private).
 */
public final class ParameterRole {
    public static final ParameterRole NAME = new ParameterRole("name");
    public static final ParameterRole SCOPE_TYPE = new ParameterRole("scope type");
    public static final ParameterRole NAMESPACE = new ParameterRole("namespace");
    public static final ParameterRole EXPRESSION = new ParameterRole("expression");
    public static final ParameterRole MIN_FRACTION_DIGITS = new ParameterRole("minimum fraction digits");
    public static final ParameterRole MAX_FRACTION_DIGITS = new ParameterRole("maximum fraction digits");

    private final String name;

    private ParameterRole(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
