package tasks;

/** Reply to a request for an SMS verification code. */
public interface VerifyCodeListener {
}
