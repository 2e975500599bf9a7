package tasks;

/** Reply to a verification code request that may first ask for a picture code. */
public interface PictureVerifyListener {
}
