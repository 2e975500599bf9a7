package listener;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.profile.ServicerProfile;

/** Teacher lists report a pick (the select button) and a tap on a teacher row. */
public interface SelectTeacherListener {
    /** Returns true when the pick was handled. */
    boolean onSelectedTeacher(MemberInfo memberInfo);

    default void onClickTeacher(ServicerProfile profile) {
    }
}
