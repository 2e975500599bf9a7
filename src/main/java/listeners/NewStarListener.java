package listeners;

public interface NewStarListener extends listener.NewStarListener {
}
