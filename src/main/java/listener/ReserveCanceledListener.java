package listener;

public interface ReserveCanceledListener {
    void onReserveCanceled(String message);
}
