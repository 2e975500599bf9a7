package dispatch;

/** One event delivered to one registered handler. */
public interface EventAction {
    Object invoke(Object handler);
}
