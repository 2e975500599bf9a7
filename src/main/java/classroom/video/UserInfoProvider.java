package classroom.video;

import com.obvalia.image.MemberInfo;

/**
 * user info provider, 用户信息
 */
public interface UserInfoProvider {
    //可能存在获取不到的情况,外界需处理
    MemberInfo getUserInfo();
}
