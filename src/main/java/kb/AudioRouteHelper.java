package kb;

import android.content.Context;
import android.media.AudioManager;

/** Sends classroom sound to the loudspeaker (route 0, the default) or the earpiece (any other). */
public class AudioRouteHelper {
    public static void setAudioRoute(Context context, int route) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(route == 0);
        }
    }
}
