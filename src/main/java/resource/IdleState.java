/*
 * ResourceLink subtype adding no behavior, only a constant $stable of 0.
 */
package resource;

public final class IdleState extends ResourceLink {
    public static final int $stable = 0;
}
