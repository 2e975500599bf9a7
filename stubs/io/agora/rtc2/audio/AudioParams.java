// Stand-in for the Agora RTC SDK (io.agora.rtc2): audio frame parameters.
package io.agora.rtc2.audio;

public class AudioParams {
}
