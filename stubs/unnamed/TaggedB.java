// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class TaggedB extends Payload {
    public final String label;
    public final Scope scope;

    public TaggedB(String label, Scope scope) {
        this.label = label;
        this.scope = scope;
    }
}
