package types;

/** A simple (non-flexible) type. */
public interface TypeRef extends TypeNode {
}
