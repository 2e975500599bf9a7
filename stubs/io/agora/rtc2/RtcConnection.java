// Stand-in for the Agora RTC SDK (io.agora.rtc2): a channel connection.
package io.agora.rtc2;

public class RtcConnection {
}
