package audio;

public interface DrawableBg extends listener.PhotoAudioStatusListener {
}
