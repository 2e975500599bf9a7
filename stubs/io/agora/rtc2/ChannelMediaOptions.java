// Stand-in for the Agora RTC SDK (io.agora.rtc2): options of a joined channel.
package io.agora.rtc2;

public class ChannelMediaOptions {
}
