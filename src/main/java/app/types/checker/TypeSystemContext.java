/*
 * Redeclares the queries of TypeSystemBaseContext with @Override, in the same order and adding no
 * new ones. The difference is in the generic types: several results come back as raw List or
 * Collection, and intersectTypes takes a raw List. Java accepts these overrides through unchecked
 * conversion and erasure, but callers that hold this interface lose the element types. Code that
 * needs typed elements should hold the base type, or cast the elements itself.
 */
package app.types.checker;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/**
 * Implementations written against this interface provide one method per signature, and that method
 * also satisfies the base declaration.
 */
public interface TypeSystemContext extends TypeSystemBaseContext {
    // ClassTypeConstructor
    @Override
    ClassTypeConstructor typeConstructor(CapturedTypeMarker type);

    // TypeConstructor
    @Override
    TypeConstructorMarker typeConstructor(KotlinTypeMarker type);

    /**
     * The three typeConstructor overloads keep their base return types, so only the
     * CapturedTypeMarker version yields a ClassTypeConstructor.
     */
    @Override
    TypeConstructorMarker typeConstructor(SimpleTypeMarker type);

    /**
     * Raw List in place of List<SimpleTypeMarker>: callers through this interface read elements as
     * Object and must cast each one.
     */
    @Override
    List fastCorrespondingSupertypes(SimpleTypeMarker simpleType, TypeConstructorMarker constructor);

    // CaptureStatus
    @Override
    CaptureStatus captureStatus(CapturedTypeMarker type);

    // SimpleType
    @Override
    SimpleTypeMarker asSimpleType(KotlinTypeMarker receiver);

    @Override
    SimpleTypeMarker lowerBound(FlexibleTypeMarker type);

    @Override
    SimpleTypeMarker upperBound(FlexibleTypeMarker type);

    @Override
    SimpleTypeMarker lowerBoundIfFlexible(KotlinTypeMarker type);

    @Override
    SimpleTypeMarker upperBoundIfFlexible(KotlinTypeMarker type);

    // KotlinType
    @Override
    int argumentsCount(KotlinTypeMarker type);

    @Override
    TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

    @Override
    TypeArgumentMarker asTypeArgument(KotlinTypeMarker type);

    @Override
    boolean isError(KotlinTypeMarker type);

    @Override
    boolean isIntersection(TypeConstructorMarker receiver);

    @Override
    boolean isNothingConstructor(TypeConstructorMarker receiver);

    @Override
    boolean isPrimitiveType(SimpleTypeMarker enumValue);

    // FlexibleType
    @Override
    FlexibleTypeMarker asFlexibleType(KotlinTypeMarker type);

    // TypeArgument
    @Override
    boolean isStarProjection(TypeArgumentMarker type);

    // TypeParameter
    @Override
    boolean hasRecursiveBounds(TypeParameterMarker type, TypeConstructorMarker selfConstructor);

    /**
     * This single declaration now satisfies TypeSystemBaseContext and, through it,
     * ArgumentIdentityChecker.
     */
    @Override
    boolean identicalArguments(SimpleTypeMarker receiver, SimpleTypeMarker other);

    // CapturedType
    @Override
    SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, CaptureStatus status);

    // TypeParameterByConstructor
    @Override
    TypeParameterMarker getTypeParameterClassifier(TypeConstructorMarker type);

    @Override
    TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index);

    /**
     * Raw List instead of List<TypeParameterMarker>, so elements from this call need a cast, while
     * getParameter by index still returns a typed TypeParameterMarker.
     */
    @Override
    List getParameters(TypeConstructorMarker typeConstructor);

    @Override
    boolean isCommonFinalClassConstructor(TypeConstructorMarker thisConstructor);

    @Override
    boolean areEqualTypeConstructors(TypeConstructorMarker c1, TypeConstructorMarker c2);

    /**
     * Raw Collection instead of Collection<KotlinTypeMarker>: iterating it through this interface
     * yields Object.
     */
    @Override
    Collection supertypes(TypeConstructorMarker receiver);

    /**
     * Both getVariance overloads keep their typed parameters, so the static type of the argument
     * still picks between the parameter and argument versions.
     */
    @Override
    TypeVariance getVariance(TypeParameterMarker typeParameter);

    @Override
    TypeVariance getVariance(TypeArgumentMarker typeArgument);

    /**
     * Raw List instead of List<KotlinTypeMarker>, so the bounds need a cast before they can be
     * used as markers.
     */
    @Override
    List getUpperBounds(TypeParameterMarker typeParameter);

    /**
     * A raw List parameter overrides the wildcard List<? extends KotlinTypeMarker> because the two
     * erase alike; callers through this interface can pass any List without a compile-time element
     * check.
     */
    @Override
    KotlinTypeMarker intersectTypes(List types);

    @Override
    int size(TypeArgumentListMarker receiver);

    @Override
    TypeArgumentMarker get(TypeArgumentListMarker receiver, int index);

    @Override
    TypeArgumentListMarker asArgumentList(SimpleTypeMarker type);

    @Override
    boolean isClassTypeConstructor(TypeConstructorMarker thisConstructor);

    @Override
    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker thisConstructor);

    @Override
    DefinitelyNotNullTypeMarker asDefinitelyNotNullType(SimpleTypeMarker type);

    @Override
    SimpleTypeMarker original(DefinitelyNotNullTypeMarker type);

    @Override
    boolean isSingleClassifierType(SimpleTypeMarker thisType);

    @Override
    boolean isOldCapturedType(CapturedTypeMarker type);

    @Override
    boolean isStubType(SimpleTypeMarker type);

    @Override
    boolean isStubTypeForBuilderInference(SimpleTypeMarker type);

    @Override
    CapturedTypeMarker asCapturedType(SimpleTypeMarker type);

    @Override
    boolean isProjectionNotNull(CapturedTypeMarker type);

    /**
     * The two withNullability overloads keep their typed returns here, so a simple type passed in
     * still comes back as a SimpleTypeMarker.
     */
    @Override
    SimpleTypeMarker withNullability(SimpleTypeMarker typeConstructor, boolean isNullable);

    @Override
    int parametersCount(TypeConstructorMarker thisConstructor);

    @Override
    boolean isIntegerLiteralType(SimpleTypeMarker type);

    /**
     * Raw Collection instead of Collection<KotlinTypeMarker>, so the returned types need a cast
     * when read through this interface.
     */
    @Override
    Collection possibleIntegerTypes(SimpleTypeMarker type);

    @Override
    boolean isDenotable(TypeConstructorMarker c);

    @Override
    TypeParameterMarker getTypeParameter(TypeParameterConstructor type);

    @Override
    TypeCheckerState.SupertypesPolicy substitutionSupertypePolicy(SimpleTypeMarker type);

    @Override
    KotlinTypeMarker lowerType(CapturedTypeMarker type);

    @Override
    TypeArgumentMarker projection(ClassTypeConstructor typeConstructor);

    @Override
    KotlinTypeMarker getType(TypeArgumentMarker typeArgument);

    @Override
    TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index);

    @Override
    boolean isClassType(SimpleTypeMarker simpleStarProjectionTypeConstructor);

    @Override
    boolean isDynamic(KotlinTypeMarker type);

    @Override
    DynamicTypeMarker asDynamicType(FlexibleTypeMarker type);

    @Override
    boolean hasFlexibleNullability(KotlinTypeMarker type);

    /**
     * Raw List instead of List<TypeArgumentMarker>; getArgument and getArgumentOrNull remain typed
     * alternatives for reading single arguments.
     */
    @Override
    List getArguments(KotlinTypeMarker simpleStarProjectionTypeConstructor);

    @Override
    boolean isRawType(KotlinTypeMarker type);

    @Override
    boolean isNotNullTypeParameter(KotlinTypeMarker type);

    @Override
    boolean isNullableType(KotlinTypeMarker type);

    @Override
    boolean isNothing(KotlinTypeMarker type);

    @Override
    boolean isDefinitelyNotNullType(KotlinTypeMarker type);

    @Override
    boolean isMarkedNullable(KotlinTypeMarker type);

    @Override
    boolean isTypeVariableType(KotlinTypeMarker type);

    @Override
    KotlinTypeMarker makeDefinitelyNotNullOrNotNull(KotlinTypeMarker mayBeFlexible);

    @Override
    boolean isAnyConstructor(TypeConstructorMarker thisConstructor);

    @Override
    SimpleTypeMarker originalIfDefinitelyNotNullable(SimpleTypeMarker simpleStarProjectionTypeConstructor);

    @Override
    boolean isCapturedType(KotlinTypeMarker type);

    /**
     * The SimpleTypeMarker overload still wins over the KotlinTypeMarker one whenever the
     * argument's static type is simple.
     */
    @Override
    boolean isMarkedNullable(SimpleTypeMarker type);

    @Override
    KotlinTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);
}
