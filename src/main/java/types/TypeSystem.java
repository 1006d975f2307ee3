/*
 * Lets a type-equality check compare two types without knowing how they are represented. It can
 * compare constructors and nullability, walk arguments by index up to argumentsCount, inspect each
 * argument's projection and variance, and reach a flexible type's lower and upper bounds through
 * asFlexibleType.
 */
package types;

/** The questions the type-equality check asks of a type system. */
public interface TypeSystem {
    int argumentsCount(TypeRef type);

    boolean isMarkedNullable(TypeRef type);

    Object asDefinitelyNotNullType(TypeRef type);

    boolean areEqualTypeConstructors(Object first, Object second);

    Object typeConstructor(TypeRef type);

    boolean identicalArguments(TypeRef first, TypeRef second);

    TypeArgument getArgument(TypeRef type, int index);

    boolean isStarProjection(TypeArgument argument);

    Object getVariance(TypeArgument argument);

    TypeNode getType(TypeArgument argument);

    TypeRef asSimpleType(TypeNode type);

    TypeBound asFlexibleType(TypeNode type);

    TypeRef lowerBound(TypeBound bound);

    TypeRef upperBound(TypeBound bound);
}
