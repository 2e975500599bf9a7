// Stand-in for the Agora RTC SDK (io.agora.mediaplayer): media player report data.
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
}
