/*
 * Declares the queries a type checker needs over the marker interfaces of the kotlin-reflect type
 * model. It covers finding the constructor of a type, splitting flexible types into lower and
 * upper bounds, reading arguments and parameters, testing nullability and special kinds, and
 * building new types by capture, intersection or a change of nullability. The markers carry no
 * operations of their own, so each of these queries goes through a context object that also
 * extends ArgumentIdentityChecker. Several names are overloaded by marker type, so the
 * compile-time type of the argument decides which declaration a call reaches.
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

public interface TypeSystemBaseContext extends ArgumentIdentityChecker {
    // ClassTypeConstructor
    ClassTypeConstructor typeConstructor(CapturedTypeMarker type);

    // TypeConstructor
    TypeConstructorMarker typeConstructor(KotlinTypeMarker type);

    /**
     * One of three typeConstructor overloads. A value held as CapturedTypeMarker gets a
     * ClassTypeConstructor back, while one held only as KotlinTypeMarker goes to the general
     * overload, even if it is a simple type at run time.
     */
    TypeConstructorMarker typeConstructor(SimpleTypeMarker type);

    List<SimpleTypeMarker> fastCorrespondingSupertypes(SimpleTypeMarker simpleType, TypeConstructorMarker constructor);

    // CaptureStatus
    CaptureStatus captureStatus(CapturedTypeMarker type);

    // SimpleType
    SimpleTypeMarker asSimpleType(KotlinTypeMarker receiver);

    /**
     * lowerBound and upperBound accept only a FlexibleTypeMarker; the IfFlexible pair below
     * accepts any KotlinTypeMarker, and all four return a SimpleTypeMarker.
     */
    SimpleTypeMarker lowerBound(FlexibleTypeMarker type);

    SimpleTypeMarker upperBound(FlexibleTypeMarker type);

    SimpleTypeMarker lowerBoundIfFlexible(KotlinTypeMarker type);

    SimpleTypeMarker upperBoundIfFlexible(KotlinTypeMarker type);

    // KotlinType
    int argumentsCount(KotlinTypeMarker type);

    /**
     * Arguments are addressed by an int index next to argumentsCount; size and get further down
     * offer the same kind of indexing over a TypeArgumentListMarker obtained from asArgumentList.
     */
    TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

    TypeArgumentMarker asTypeArgument(KotlinTypeMarker type);

    boolean isError(KotlinTypeMarker type);

    /**
     * This query and the other constructor tests further down (isNothingConstructor,
     * isCommonFinalClassConstructor, isClassTypeConstructor, isIntegerLiteralTypeConstructor,
     * isAnyConstructor, isDenotable) take a TypeConstructorMarker, not a type, so callers first go
     * through typeConstructor.
     */
    boolean isIntersection(TypeConstructorMarker receiver);

    boolean isNothingConstructor(TypeConstructorMarker receiver);

    boolean isPrimitiveType(SimpleTypeMarker enumValue);

    // FlexibleType
    FlexibleTypeMarker asFlexibleType(KotlinTypeMarker type);

    // TypeArgument
    boolean isStarProjection(TypeArgumentMarker type);

    // TypeParameter
    boolean hasRecursiveBounds(TypeParameterMarker type, TypeConstructorMarker selfConstructor);

    /**
     * Redeclared from ArgumentIdentityChecker with the same signature, so one implementation
     * serves both interfaces.
     */
    @Override
    boolean identicalArguments(SimpleTypeMarker receiver, SimpleTypeMarker other);

    // CapturedType
    SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, CaptureStatus status);

    // TypeParameterByConstructor
    TypeParameterMarker getTypeParameterClassifier(TypeConstructorMarker type);

    /**
     * Parameters are reachable singly by index, as a List through getParameters, and by count
     * through parametersCount.
     */
    TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index);

    List<TypeParameterMarker> getParameters(TypeConstructorMarker typeConstructor);

    boolean isCommonFinalClassConstructor(TypeConstructorMarker thisConstructor);

    boolean areEqualTypeConstructors(TypeConstructorMarker c1, TypeConstructorMarker c2);

    Collection<KotlinTypeMarker> supertypes(TypeConstructorMarker receiver);

    /**
     * getVariance is overloaded, one for a type parameter and one for a type argument; both return
     * TypeVariance, and the argument's static type picks the overload.
     */
    TypeVariance getVariance(TypeParameterMarker typeParameter);

    TypeVariance getVariance(TypeArgumentMarker typeArgument);

    List<KotlinTypeMarker> getUpperBounds(TypeParameterMarker typeParameter);

    /**
     * The wildcard bound accepts a list of any marker subtype, such as List<SimpleTypeMarker>,
     * without copying it into a List<KotlinTypeMarker>.
     */
    KotlinTypeMarker intersectTypes(List<? extends KotlinTypeMarker> types);

    int size(TypeArgumentListMarker receiver);

    TypeArgumentMarker get(TypeArgumentListMarker receiver, int index);

    TypeArgumentListMarker asArgumentList(SimpleTypeMarker type);

    boolean isClassTypeConstructor(TypeConstructorMarker thisConstructor);

    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker thisConstructor);

    DefinitelyNotNullTypeMarker asDefinitelyNotNullType(SimpleTypeMarker type);

    /**
     * Takes only a DefinitelyNotNullTypeMarker; originalIfDefinitelyNotNullable further down takes
     * any SimpleTypeMarker and also returns one.
     */
    SimpleTypeMarker original(DefinitelyNotNullTypeMarker type);

    boolean isSingleClassifierType(SimpleTypeMarker thisType);

    boolean isOldCapturedType(CapturedTypeMarker type);

    boolean isStubType(SimpleTypeMarker type);

    boolean isStubTypeForBuilderInference(SimpleTypeMarker type);

    CapturedTypeMarker asCapturedType(SimpleTypeMarker type);

    boolean isProjectionNotNull(CapturedTypeMarker type);

    /**
     * Paired with the KotlinTypeMarker overload at the end of the interface. Each returns the same
     * marker kind it receives, so a simple type keeps the static type SimpleTypeMarker after the
     * call.
     */
    SimpleTypeMarker withNullability(SimpleTypeMarker typeConstructor, boolean isNullable);

    int parametersCount(TypeConstructorMarker thisConstructor);

    boolean isIntegerLiteralType(SimpleTypeMarker type);

    Collection<KotlinTypeMarker> possibleIntegerTypes(SimpleTypeMarker type);

    boolean isDenotable(TypeConstructorMarker c);

    /**
     * Accepts only the TypeParameterConstructor subtype, while getTypeParameterClassifier accepts
     * any TypeConstructorMarker.
     */
    TypeParameterMarker getTypeParameter(TypeParameterConstructor type);

    /**
     * Returns the supertype policy object of the kotlin-reflect TypeCheckerState for the given
     * simple type.
     */
    TypeCheckerState.SupertypesPolicy substitutionSupertypePolicy(SimpleTypeMarker type);

    KotlinTypeMarker lowerType(CapturedTypeMarker type);

    /**
     * Takes a ClassTypeConstructor, the narrowed type that typeConstructor returns for a captured
     * type, and yields a TypeArgumentMarker.
     */
    TypeArgumentMarker projection(ClassTypeConstructor typeConstructor);

    /**
     * Maps a TypeArgumentMarker to a KotlinTypeMarker, the opposite direction to asTypeArgument.
     */
    KotlinTypeMarker getType(TypeArgumentMarker typeArgument);

    TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index);

    boolean isClassType(SimpleTypeMarker simpleStarProjectionTypeConstructor);

    boolean isDynamic(KotlinTypeMarker type);

    DynamicTypeMarker asDynamicType(FlexibleTypeMarker type);

    boolean hasFlexibleNullability(KotlinTypeMarker type);

    List<TypeArgumentMarker> getArguments(KotlinTypeMarker simpleStarProjectionTypeConstructor);

    boolean isRawType(KotlinTypeMarker type);

    boolean isNotNullTypeParameter(KotlinTypeMarker type);

    boolean isNullableType(KotlinTypeMarker type);

    boolean isNothing(KotlinTypeMarker type);

    boolean isDefinitelyNotNullType(KotlinTypeMarker type);

    boolean isMarkedNullable(KotlinTypeMarker type);

    boolean isTypeVariableType(KotlinTypeMarker type);

    KotlinTypeMarker makeDefinitelyNotNullOrNotNull(KotlinTypeMarker mayBeFlexible);

    boolean isAnyConstructor(TypeConstructorMarker thisConstructor);

    SimpleTypeMarker originalIfDefinitelyNotNullable(SimpleTypeMarker simpleStarProjectionTypeConstructor);

    boolean isCapturedType(KotlinTypeMarker type);

    /**
     * The SimpleTypeMarker overload of isMarkedNullable; calls with a value of static type
     * SimpleTypeMarker resolve here rather than to the KotlinTypeMarker version.
     */
    boolean isMarkedNullable(SimpleTypeMarker type);

    KotlinTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);
}
