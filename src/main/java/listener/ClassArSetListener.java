package listener;

public interface ClassArSetListener {
    void onClassArSet(String ar);
}
