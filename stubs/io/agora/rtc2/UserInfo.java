// Stand-in for the Agora RTC SDK (io.agora.rtc2): a user of the channel.
package io.agora.rtc2;

public class UserInfo {
}
