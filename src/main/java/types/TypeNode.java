package types;

/** A type as the type checker sees it. */
public interface TypeNode {
}
