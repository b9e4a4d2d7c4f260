/*
 * Pattern singleton ANY that prints as "*" and dispatches to visitWildcard when a visitor is
 * applied.
 */
package cn.zalmevex.chat.recovery;

public class Wildcard extends Pattern {

    public static final Wildcard ANY = new Wildcard();

    @Override
    public boolean matches() {
        return false;
    }

    @Override
    public void applyTo(Visitor visitor) {
        visitor.visitWildcard(this);
    }

    @Override
    public String toString() {
        return "*";
    }
}
