package nornerio;

/** A student's course level as the classroom page reports it, and whether the lesson is a trial. */
public class UserLevelInfo {
    public int userLevel;
    public boolean isTrial;
}
