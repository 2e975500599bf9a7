package listeners;

public interface LevelSetListener extends listener.StartLevelSetListener {
}
