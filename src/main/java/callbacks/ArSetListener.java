package callbacks;

public interface ArSetListener extends listener.ClassArSetListener {
}
